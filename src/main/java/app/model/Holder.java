/*
 * Mutable carrier for one string and two int fields, all public.
 */
package app.model;

public final class Holder {
    public String text;
    public int count;
    public int index;
}
