/*
 * Gives float get and set access to a sequencer's stage4Value, casting the untyped component
 * argument to sequencer.
 */
package teltaria.vm.easyioCommon;

import teltaria.vm.SlotAccessor;

public final class Acc_sequencer_stage4Value extends SlotAccessor
{
    @Override public final float getFloat(Object comp) { return  ((sequencer) comp).stage4Value; }
    @Override public final void setFloat(Object comp, float val) { ((sequencer) comp).stage4Value=val; }

}
