/*
 * Mutable holder for one boolean flag, set by the constructor and read as a public field.
 */
package unnamed;

public class FlagHolder {
    public boolean flag;
    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
    
}
