/*
 * Stand-in for ProgressManager (me.jessyan:progressmanager, not served): with() adds an
 * interceptor to an OkHttp builder that counts the bytes of each request and response body as
 * they pass and keeps the progress of each transfer under its URL.
 */
package me.jessyan.progressmanager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;

public final class ProgressManager {
    private static volatile ProgressManager instance;

    private final Map<String, ProgressInfo> requestProgress = new ConcurrentHashMap<>();
    private final Map<String, ProgressInfo> responseProgress = new ConcurrentHashMap<>();

    private final Interceptor interceptor = chain -> {
        Request request = chain.request();
        String url = request.url().toString();
        if (request.body() != null) {
            request = request.newBuilder()
                    .method(request.method(), new CountingRequestBody(request.body(), track(requestProgress, url)))
                    .build();
        }
        Response response = chain.proceed(request);
        if (response.body() == null) {
            return response;
        }
        return response.newBuilder()
                .body(new CountingResponseBody(response.body(), track(responseProgress, url)))
                .build();
    };

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        if (instance == null) {
            synchronized (ProgressManager.class) {
                if (instance == null) {
                    instance = new ProgressManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(interceptor);
    }

    private static ProgressInfo track(Map<String, ProgressInfo> progress, String url) {
        ProgressInfo info = new ProgressInfo();
        progress.put(url, info);
        return info;
    }

    /**
     * Counts what was moved so far into info, and marks it finished once the whole length has
     * passed (or the body ended, when its length was unknown).
     */
    private static final class Counter {
        private final ProgressInfo info;
        private final long contentLength;
        private long total;
        private long lastTime = System.currentTimeMillis();

        Counter(ProgressInfo info, long contentLength) {
            this.info = info;
            this.contentLength = contentLength;
            info.setContentLength(contentLength);
        }

        void add(long bytes, boolean ended) {
            long now = System.currentTimeMillis();
            if (bytes > 0) {
                total += bytes;
            }
            info.setEachBytes(Math.max(bytes, 0));
            info.setIntervalTime(now - lastTime);
            info.setCurrentbytes(total);
            info.setFinish(ended || (contentLength > 0 && total >= contentLength));
            lastTime = now;
        }
    }

    private static final class CountingRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressInfo info;

        CountingRequestBody(RequestBody delegate, ProgressInfo info) {
            this.delegate = delegate;
            this.info = info;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            Counter counter = new Counter(info, contentLength());
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    counter.add(byteCount, false);
                }
            });
            delegate.writeTo(counting);
            counting.flush();
            counter.add(0, true);
        }
    }

    private static final class CountingResponseBody extends ResponseBody {
        private final ResponseBody delegate;
        private final BufferedSource source;

        CountingResponseBody(ResponseBody delegate, ProgressInfo info) {
            this.delegate = delegate;
            Counter counter = new Counter(info, delegate.contentLength());
            this.source = Okio.buffer(new ForwardingSource(delegate.source()) {
                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    counter.add(read, read == -1);
                    return read;
                }
            });
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() {
            return delegate.contentLength();
        }

        @Override
        public BufferedSource source() {
            return source;
        }
    }
}
