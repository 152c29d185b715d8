/*
 * Declares an availability query and a close operation for implementers.
 */
package unnamed;

public interface PlaybackControl {
   boolean isAvailable();

   void close();
}
