package unnamed;

/**
 * An image item that hands the loader the source to load instead of itself.
 */
public interface ImageSource {
    Object getSource();
}
