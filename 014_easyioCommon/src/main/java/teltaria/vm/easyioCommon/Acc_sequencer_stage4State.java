/*
 * Reads and writes the sequencer's stage4State byte directly on the component, with no conversion
 * either way.
 */
package teltaria.vm.easyioCommon;

import teltaria.vm.SlotAccessor;

public final class Acc_sequencer_stage4State extends SlotAccessor
{
    @Override public final byte getBool(Object comp) { return  ((sequencer) comp).stage4State; }
    @Override public final void setBool(Object comp, byte val) { ((sequencer) comp).stage4State=val; }

}
