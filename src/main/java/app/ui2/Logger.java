/*
 * Static logging state; treeArray starts empty, so forest calls reach no tree until it is filled.
 */
package app.ui2;

import java.util.ArrayList;

public abstract class Logger {
    public static final TreeForest forest = new TreeForest();
    public static final ArrayList trees = new ArrayList();
    public static volatile LogTree[] treeArray = new LogTree[0];
}
