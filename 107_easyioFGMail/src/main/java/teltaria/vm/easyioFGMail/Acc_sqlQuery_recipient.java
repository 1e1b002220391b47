/*
 * Reads and writes the int recipient field of a sqlQuery, casting the untyped object argument.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlQuery_recipient extends SlotAccessor
{ 
  public final int getInt(Object obj) { return ((sqlQuery) obj).recipient; }
  public final void setInt(Object obj, int val) { ((sqlQuery) obj).recipient = val; }
}
