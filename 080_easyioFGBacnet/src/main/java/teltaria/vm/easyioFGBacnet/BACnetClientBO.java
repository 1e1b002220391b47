/*
 * Client-side BACnet binary output. updatePresentValue reads the remote state through
 * BACnetClient.getBinaryOutput into presentValue. writeIn sends one of sixteen byte inputs through
 * setBinaryOutput at its priority slot. Every byte starts at 2, which setBinaryOutput passes
 * through unchanged, while other values become 0 or 1. updateWriteStatus reads the status the last
 * native call left in the shared params_client.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;

public class BACnetClientBO
        extends BACnetClientPoint
{
    public Buf writeFaultCause = new Buf();

    public byte presentValue;
    public byte in1;
    public byte in2;
    public byte in3;
    public byte in4;
    public byte in5;
    public byte in6;
    public byte in7;
    public byte in8;
    public byte in9;
    public byte in10;
    public byte in11;
    public byte in12;
    public byte in13;
    public byte in14;
    public byte in15;
    public byte in16;
    public byte lastIn1;
    public byte lastIn8;
    public byte lastIn16;

    public int getBacPointType() { return 4; }

    public int updatePresentValue()
    {
        int ret = BACnetClient.getBinaryOutput(((FgDevice)dev).index, ((FgPoint)this).index);
        if (ret != -1){
            // The state is taken from params_client.res and stored as 1 for any nonzero value.
            byte re = BACnetClient.params_client.res != 0 ? (byte)1 : (byte)0;
            setBool(KitConst.slotBACnetClientBO_presentValue,re);
        }
        return ret;
    }

    /**
     * Matches by reference against KitConst.str8 to str23, one step lower than the analog points,
     * for slots 1 to 16. For example, s = str8 sends slot 1 with in1, and an unmatched s sends
     * slot 0 with value 0.
     */
    public void writeIn(StrRef s)
    {
        int index = 0;
        byte value = 0;

        if(s == KitConst.str8)  {index = 1; value = in1;}
        if(s == KitConst.str9)  {index = 2;value = in2;}
        if(s == KitConst.str10) {index = 3;value =in3;}
        if(s == KitConst.str11) {index = 4;value =in4; }
        if(s == KitConst.str12) {index = 5;value =in5;}
        if(s == KitConst.str13) {index = 6;value = in6 ;}
        if(s == KitConst.str14) {index = 7;value = in7;}
        else if(s == KitConst.str15) {index = 8; value = in8;}
        else if(s == KitConst.str16) {index = 9;value = in9;}
        else if(s == KitConst.str17) {index = 10; value = in10;}
        else if(s == KitConst.str18) {index = 11;value = in11;}
        else if(s == KitConst.str19) {index = 12;value = in12;}
        else if(s == KitConst.str20) {index = 13;value = in13;}
        else if(s == KitConst.str21) {index = 14;value = in14;}
        else if(s == KitConst.str22) {index = 15;value = in15;}
        else if(s == KitConst.str23) {index = 16;value = in16;}
        BACnetClient.setBinaryOutput(((FgDevice)dev).index, ((FgPoint)this).index, index, value);
    }

    public void updateWriteStatus(){
        boolean ret = (BACnetClient.params_client.i3 & 0x02) == 0x02;
        if (ret){
            // Unlike the analog points, i4 is passed whole with no shift or mask, so i4 = 0x0520
            // gives cause 0x0520. A clear bit 1 leaves the text as it is.
            int faultCause =  BACnetClient.params_client.i4;
            setWriteFault(writeFaultCause, faultCause);
            changed(KitConst.slotBACnetClientBO_writeFaultCause);
        }
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeBACnetClientBO;

        writeFaultCause._iInit(64);
        writeFaultCause.copyFromStr(KitConst.str5);

        presentValue = 2;
        in1 = 2;
        in2 = 2;
        in3 = 2;
        in4 = 2;
        in5 = 2;
        in6 = 2;
        in7 = 2;
        in8 = 2;
        in9 = 2;
        in10 = 2;
        in11 = 2;
        in12 = 2;
        in13 = 2;
        in14 = 2;
        in15 = 2;
        in16 = 2;
        lastIn1 = 2;
        lastIn8 = 2;
        lastIn16 = 2;

    }

}
