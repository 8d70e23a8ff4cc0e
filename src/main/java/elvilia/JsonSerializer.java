package elvilia;

import java.lang.reflect.Type;

/**
 * 序列化接口，用来手动实现类型的转换
 */
public interface JsonSerializer<T> {

    // 返回可序列化的对象
    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
