package net.fennora.sytaren;

/**
 * A task with a name, which the thread pool logs in place of the task's class.
 */
public abstract class RunnableWithName implements Runnable {

    private final String mName;

    public RunnableWithName(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
