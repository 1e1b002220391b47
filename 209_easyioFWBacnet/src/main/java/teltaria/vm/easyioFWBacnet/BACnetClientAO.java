/*
 * Reads and writes a remote analog output through BACnetClient, addressed by the device's index
 * and this point's index. Actions put values into in1, in8 or in16; writeIn turns an input's slot
 * name into a priority number and sends that input's value, and forceWriteDefault sends
 * relinquishDef at priority 17. updatePresentValue reads the remote value back from
 * params_client.f0, and updateWriteStatus reads the outcome of the last write from the same shared
 * params_client block into writeFaultCause. The is* methods gate each write option on readWrite.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.Buf;

public class BACnetClientAO
        extends BACnetClientPoint
{
    public  Buf writeFaultCause = new Buf();
    public float presentValue;
    public float in1;
    public float in2;
    public float in3;
    public float in4;
    public float in5;
    public float in6;
    public float in7;
    public float in8;
    public float in9;
    public float in10;
    public float in11;
    public float in12;
    public float in13;
    public float in14;
    public float in15;
    public float in16;
    public float lastIn1;
    public float lastIn8;
    public float lastIn16;
    public byte readWrite;
    public float relinquishDef;
    public byte enableMaxWrite;
    public byte enableWriteOnUp;
    public byte enableWriteOnStart;

    public int getBacPointType() { return 1; }

    // Each write option counts only while the point is writable.
    public byte isWritable() { return readWrite; }
    /**
     * For example readWrite = 0 with enableMaxWrite = 1 gives 0; both bytes must be nonzero to
     * give 1.
     */
    public byte isEnableMaxWrite() { return (readWrite != 0 && enableMaxWrite != 0) ? (byte)1 : (byte)0; }
    public byte isEnableWriteOnUp() { return (readWrite != 0 && enableWriteOnUp != 0) ? (byte)1 : (byte)0; }
    public byte isEnableWriteOnStart() { return (readWrite != 0 && enableWriteOnStart != 0) ? (byte)1 : (byte)0; }

    // relinquishDef goes to the remote object's Relinquish_Default (priority 17).
    public void forceWriteDefault()
    {
        BACnetClient.setAnalogOutput(((FwDevice)dev).index, ((FwPoint)this).index, 17, relinquishDef);
        // The flag is cleared right after the send, whatever setAnalogOutput returns.
        isForceWriteDefault = 0;
    }

    // in1 is the life-safety level, in8 the manual-operator level, in16 the lowest; NaN relinquishes
    public void manualLifeSafety(float v) { setFloat(KitConst.slotBACnetClientAO_in1, v); }
    public void manualLifeSafetyAuto() { setFloat(KitConst.slotBACnetClientAO_in1, Float.NaN); }
    public void manualOperator(float v) { setFloat(KitConst.slotBACnetClientAO_in8, v); }
    public void manualOperatorAuto() { setFloat(KitConst.slotBACnetClientAO_in8, Float.NaN); }
    public void set(float v) { setFloat(KitConst.slotBACnetClientAO_in16, v); }

    public int updatePresentValue()
    {
        // On -1 presentValue keeps its last value.
        int ret = BACnetClient.getAnalogOutput(((FwDevice)dev).index, ((FwPoint)this).index);
        // Only -1 counts as failure; any other return, including other negative values, copies f0.
        if (ret != -1){

            // f0 sits in the shared params_client block filled by the get call, so this read has
            // to follow that call directly.
            setFloat(KitConst.slotBACnetClientAO_presentValue, BACnetClient.params_client.f0);
        }
        return ret;
    }

    /**
     * Maps the input slot name to a priority, in1 -> 1 through in16 -> 16, and writes that input's
     * value at that priority. A name matching none still sends priority 0 with value 0.0.
     */
    public void writeIn(StrRef s, byte bIsForce)
    {
        int index = 0;
        float value = 0.0f;

        // Slot names are matched by reference, so a string with the same text but another identity
        // matches nothing and falls through to priority 0.
        if(s == KitConst.str9)  {index = 1; value = in1;}
        if(s == KitConst.str10)  {index = 2;value = in2;}
        if(s == KitConst.str11) {index = 3;value =in3;}
        if(s == KitConst.str12) {index = 4;value =in4; }
        if(s == KitConst.str13) {index = 5;value =in5;}
        if(s == KitConst.str14) {index = 6;value = in6 ;}
        if(s == KitConst.str15) {index = 7;value = in7;}
        else if(s == KitConst.str16) {index = 8; value = in8;}
        else if(s == KitConst.str17) {index = 9;value = in9;}
        else if(s == KitConst.str18) {index = 10; value = in10;}
        else if(s == KitConst.str19) {index = 11;value = in11;}
        else if(s == KitConst.str20) {index = 12;value = in12;}
        else if(s == KitConst.str21) {index = 13;value = in13;}
        else if(s == KitConst.str22) {index = 14;value = in14;}
        else if(s == KitConst.str23) {index = 15;value = in15;}
        else if(s == KitConst.str24) {index = 16;value = in16;}
        // The return of setAnalogOutput is not kept; the outcome is left in params_client for
        // updateWriteStatus to read.
        BACnetClient.setAnalogOutput(((FwDevice)dev).index, ((FwPoint)this).index, index, value);
    }

    public void updateWriteStatus(){
        // Must run right after a write on this point, because it reads the i3 and i4 that call
        // left in the shared block. Bit 0x02 of i3 marks a failed write.
        boolean ret = (BACnetClient.params_client.i3 & 0x02) == 0x02;
        if (ret){
            // fault cause is carried in bits 8..15
            int faultCause = BACnetClient.params_client.i4>>8 & 0xff;
            // For example, i4 = 0x1234 gives cause 0x12 = 18.
            setWriteFault(writeFaultCause, faultCause);
            // changed is raised on both branches, so every call announces writeFaultCause even
            // when its text is unchanged.
            changed(KitConst.slotBACnetClientAO_writeFaultCause);
        }else{
            // A result without the fault bit resets the cause to 0, clearing any earlier fault.
            setWriteFault(writeFaultCause, 0);
            changed(KitConst.slotBACnetClientAO_writeFaultCause);
        }
    }

    public void _iInit()
    {
        super._iInit();
        // The base class is initialised first, and then type is set to this class's own type id.
        type = KitConst.typeBACnetClientAO;
        // The cause text lives in a 64-byte buffer and starts as KitConst.str5.
        writeFaultCause._iInit(64);
        writeFaultCause.copyFromStr(KitConst.str5);

        // All inputs start as NaN, which setAnalogOutput sends as the NaN flag rather than as a
        // value.
        presentValue = Float.NaN;
        in1 = Float.NaN;
        in2 = Float.NaN;
        in3 = Float.NaN;
        in4 = Float.NaN;
        in5 = Float.NaN;
        in6 = Float.NaN;
        in7 = Float.NaN;
        in8 = Float.NaN;
        in9 = Float.NaN;
        in10 = Float.NaN;
        in11 = Float.NaN;
        in12 = Float.NaN;
        in13 = Float.NaN;
        in14 = Float.NaN;
        in15 = Float.NaN;
        in16 = Float.NaN;
        lastIn1 = Float.NaN;
        lastIn8 = Float.NaN;
        // lastIn1, lastIn8 and lastIn16 start as NaN, like in1, in8 and in16.
        lastIn16 = Float.NaN;

    }

}
