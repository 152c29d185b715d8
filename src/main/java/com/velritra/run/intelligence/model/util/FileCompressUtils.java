/*
 * Wraps image compression from the Compressor library in RxJava streams, taking a File, a path
 * string or a Uri, singly or as a list. Paths are turned into a content Uri and then a File
 * through UriUtils before compression, and Uris skip the first step. The list variants compress
 * all files at once, gather the results into one list and pass it on as an Observable that emits
 * once.
 */
package com.velritra.run.intelligence.model.util;

import android.content.Context;
import android.net.Uri;

import com.donkingliang.imageselector.utils.UriUtils;

import id.zelory.compressor.Compressor;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import org.reactivestreams.Publisher;

public class FileCompressUtils {

    private static FileCompressUtils mFileCompressUtils;

    /**
     * Created on the first call and shared afterwards; it holds no state of its own.
     */
    public static FileCompressUtils getInstance(){
        if(mFileCompressUtils == null){
            mFileCompressUtils = new FileCompressUtils();
        }
        return mFileCompressUtils;
    }

    public Flowable<File> executeSingleFileCompress(Context context,File sourceFile){

        Flowable<File> fileFlowable = new Compressor(context).compressToFileAsFlowable(sourceFile);

        return fileFlowable;
    }

    //path
    public Flowable<File> executeSingleFileCompress(Context context, String path){
        // Flowable.just with concatMap defers the Uri lookup and compression until subscription,
        // and an exception thrown in apply reaches the subscriber as an error.
        return Flowable.just(path).concatMap(new Function<String, Publisher<File>>() {
            @Override
            public Publisher<File> apply(final String path) throws Exception {
                Uri uri = UriUtils.getImageContentUri(context,path);
                File sourceFile = UriUtils.uriToFile(uri,context);
                Flowable<File> fileFlowable = new Compressor(context).compressToFileAsFlowable(sourceFile);
                return fileFlowable;
            }
        });
    }

    //uri
    public Flowable<File> executeSingleFileCompressUri(Context context, Uri uri){
        // Same as the path variant without the path-to-Uri step.
        return Flowable.just(uri).concatMap(new Function<Uri, Publisher<? extends File>>() {
            @Override
            public Publisher<? extends File> apply(Uri uri) throws Exception {
                File sourceFile = UriUtils.uriToFile(uri,context);
                Flowable<File> fileFlowable = new Compressor(context).compressToFileAsFlowable(sourceFile);
                return fileFlowable;
            }
        });
    }



    //path
    public Observable<List<File>> executeFilesCompress(Context context,List<String> paths){
        // flatMap merges the compressed files as they finish, so the list order need not follow
        // the order of paths; an error from any file fails the whole list, and an empty input
        // yields an empty list.
        Single<List<File>> fileFlowable = Flowable.fromIterable(paths).flatMap(s -> {
            Uri uri = UriUtils.getImageContentUri(context, s);
            File sourceFile = UriUtils.uriToFile(uri, context);
            Flowable<File> fileFlowable1 = new Compressor(context).compressToFileAsFlowable(sourceFile);
            return fileFlowable1;
        }).toList();
        // Re-emits the collected list as one onNext followed by onComplete.
        return fileFlowable.flatMapObservable((Function<List<File>, ObservableSource<List<File>>>) files -> Observable.create(emitter -> {
            emitter.onNext(files);
            emitter.onComplete();
        }));
    }

    //uri
    public Observable<List<File>> executeFilesCompressUri(Context context, List<Uri> uris){
        // Same flow as executeFilesCompress without the path-to-Uri step; the result order can
        // differ from the order of uris.
        Single<List<File>> fileFlowable = Flowable.fromIterable(uris).flatMap(uri -> {
            File sourceFile = UriUtils.uriToFile(uri,context);
            Flowable<File> fileFlowable1 = new Compressor(context).compressToFileAsFlowable(sourceFile);
            return fileFlowable1;
        }).toList();

        return fileFlowable.flatMapObservable(s-> Observable.create(emitter -> {
            emitter.onNext(s);
            emitter.onComplete();
        }));
    }
}
