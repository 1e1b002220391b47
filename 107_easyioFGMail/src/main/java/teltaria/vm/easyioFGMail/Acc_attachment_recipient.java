/*
 * Reads and writes the int recipient field of an attachment, casting the untyped object argument.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_attachment_recipient extends SlotAccessor
{ 
  public final int getInt(Object obj) { return ((attachment) obj).recipient; }
  public final void setInt(Object obj, int val) { ((attachment) obj).recipient = val; }
}
