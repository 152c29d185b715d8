/*
 * Turns each JsonObject the base consumer passes in into an instance of the given bean class with
 * Gson and hands it to the callback, treating login-disabled responses the same way as normal
 * ones.
 */
package unnamed;

import com.pelnorex.thinkride.http.bean.CustomBaseBean;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 消费者：将Json数据转化为指定的自定义Bean, 并回调内部的BeanCallback
 *
 * @param <T> bean类型
 */
@Deprecated
public class CustomBeanConsumer<T extends CustomBaseBean> extends BaseConsumer<JsonObject> {  //自定义Bean消费者
    public Class beanClass;
    public BeanCallback<T> callback;

    /**
     * @param clazz             bean对应的类对象,不能为空
     * @param beanResultCallback 回调监听
     */
    public CustomBeanConsumer(Class<T> clazz, BeanCallback<T> beanResultCallback) {    //自定义消费者bean
        // The check runs only when Java assertions are enabled.
        assert clazz != null : "CustomConsumer：classT can't be null"; //检测类不为空
        beanClass = clazz;
        callback = beanResultCallback;
    }

    @Override
    public void acceptNext(JsonObject jsonObject) {
        if (callback == null) { //没有回调就不处理
            return;
        }
        Gson gson = new Gson();
        // Unchecked cast: the class passed to the constructor must be T or a subtype for the
        // callback to receive the right type.
        T result = (T) gson.fromJson(jsonObject, beanClass);
        callback.onResult(result);
    }

    /**
     * Bean回调
     *
     * @param <T> bean类型
     */
    public interface BeanCallback<T extends CustomBaseBean> {       //泛型回调
        void onResult(T result);
    }

    @Override
    public void doOnLoginDisable(JsonObject jsonObject) {
        acceptNext(jsonObject);                     //消费者接收数据
    }
}
