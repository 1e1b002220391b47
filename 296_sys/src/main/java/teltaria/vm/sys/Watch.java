/*
 * Holds one watch's open state and session id, and maps subscription bits, in either nibble, to
 * the one-letter property codes.
 */
package teltaria.vm.sys;

/**
 * One of the app's watches: a client's subscription to component changes. Component.watchFlags
 * keeps, per watch index, the subscribed bits in the high nibble and the pending events in the low
 * (tcom subscribes with both, sends an event where both are set and then clears the pending bit).
 */
public class Watch
{
  public static final int SUB_TREE = 0x01, SUB_CONFIG = 0x02, SUB_RUNTIME = 0x04, SUB_LINKS = 0x08;

  /**
   * A new or reset watch starts out closed.
   */
  public byte closed = 1;
  public byte index;
  public int openCount;

  public void _iInit() { closed = 1; }

  /** Session id: the count of opens in the high bits, the index in the low byte. */
  public int id() { return ((openCount & 0x7f) << 8) | (index & 0xff); }

  /** The property code of a subscription bit, shifted or not: t, c, r or l. */
  public static short fromSubBit(int bits)
  {
    // A value whose low nibble is empty is read from its high nibble: 0x20 becomes 0x02 and gives
    // 'c'. When several bits are set, the lowest one wins, so 0x05 gives 't'.
    if ((bits & 0xf) == 0) bits >>= 4;
    if ((bits & SUB_TREE) != 0) return 't';
    if ((bits & SUB_CONFIG) != 0) return 'c';
    if ((bits & SUB_RUNTIME) != 0) return 'r';
    if ((bits & SUB_LINKS) != 0) return 'l';
    return 0;
  }
}
