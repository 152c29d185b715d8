package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;

import io.reactivex.functions.Consumer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses each JSON reply into the bean its consumer takes and hands it on. The bean type is read
 * from an anonymous Consumer's type argument; a lambda does not keep it, so a lambda gets the
 * common envelope ApiResponse3.
 */
public class BeanResponseConsumer<T> extends BaseConsumer<JsonObject> {
    public final Consumer<T> consumer;
    public final Type beanType;

    public BeanResponseConsumer(Consumer<T> consumer) {
        this.consumer = consumer;
        this.beanType = findBeanType(consumer);
    }

    public static Type findBeanType(Object consumer) {
        for (Type type : consumer.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == Consumer.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return ApiResponse3.class;
    }

    @Override
    public void acceptNext(JsonObject jsonObject) throws Exception {
        T bean = new Gson().fromJson(jsonObject, beanType);
        consumer.accept(bean);
    }

    @Override
    public void doOnLoginDisable(JsonObject jsonObject) throws Exception {
        acceptNext(jsonObject);
    }
}
