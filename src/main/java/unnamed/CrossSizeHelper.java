/*
 * Static shortcut to the current function's cross size; the constructor throws to block instances.
 */
package unnamed;

public class CrossSizeHelper {
    private CrossSizeHelper(){
        throw new RuntimeException("you can't do this");
    }

    public static int getCrossSize2(){
        return ConnectHelper.getCurrentFunction().getCrossSize();
    }
}
