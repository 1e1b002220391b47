/*
 * Wraps an ArrayList of StrRef and offers its size and bounds-checked reads.
 */
package teltaria.vm.sys;

import java.util.ArrayList;
import teltaria.vm.StrRef;

/** A list of strings, as Str_n.split gives. */
public class strArray
{
  public ArrayList<StrRef> items = new ArrayList<>();

  public void _iInit() { items.clear(); }

  public int getSize() { return items.size(); }

  /**
   * An index out of range gives null.
   */
  public StrRef getStr(int i) { return i >= 0 && i < items.size() ? items.get(i) : null; }

  /**
   * The list itself is copied, but both lists hold the same StrRef objects.
   */
  public void copyFromStrArray(strArray that) { items = new ArrayList<>(that.items); }
}
