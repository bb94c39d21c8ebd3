/*
 * Its constructor creates an ArrayList and keeps no reference to it.
 */
package app.network.repo;

import java.util.ArrayList;

public class ArrayListHolder {

    public ArrayListHolder() {
        new ArrayList<>();
    }
}
