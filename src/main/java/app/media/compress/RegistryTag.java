package app.media.compress;

/**
 * 描述：标记接口
 */
public interface RegistryTag {
}
