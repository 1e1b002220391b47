/*
 * Exposes the byte strategy as an int: reads it unsigned (0..255), and writes keep the low eight
 * bits, so 300 becomes 44.
 */
package teltaria.vm.easyioCommon;

import teltaria.vm.SlotAccessor;

public final class Acc_sequencer_strategy extends SlotAccessor
{
    @Override public final int getInt(Object comp) { return  ((sequencer) comp).strategy&0xff; }
    @Override public final void setInt(Object comp, int val) { ((sequencer) comp).strategy=(byte)val; }

}
