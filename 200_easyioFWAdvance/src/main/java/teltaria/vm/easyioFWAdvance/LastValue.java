/*
 * Forwards a float, a bool and an int input to matching outputs. The first execute copies all
 * three and clears IsFirstExecution. Later runs write an output only when its input differs from
 * the last value stored for it. start records the current tick count in now.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class LastValue extends Component
{

    public void start()
    {
        LastValue self = this;
        self.now = Sys_n.ticks(Sys.context);
    }

    public void execute()
    {
        LastValue self = this;
        if(self.IsFirstExecution != 0)
        {
            // The first pass does not update lastFloat, lastBool or lastInt, so they stay 0 from
            // _iInit. With FloatIn at 5 on both runs, FloatOut is written on the first run and
            // again on the second, because 5 differs from lastFloat 0, which then becomes 5.
            self.setFloat(KitConst.slotLastValue_FloatOut, self.FloatIn);
            self.setBool(KitConst.slotLastValue_BoolOut, self.BoolIn);
            self.setInt(KitConst.slotLastValue_IntOut, self.IntIn);
            self.IsFirstExecution = 0;
        } else
        {
            if(VmUtil.floatNE(self.lastFloat, self.FloatIn))
            {
                self.setFloat(KitConst.slotLastValue_FloatOut, self.FloatIn);
                self.lastFloat = self.FloatIn;
            }
            if(self.lastBool != self.BoolIn)
            {
                self.setBool(KitConst.slotLastValue_BoolOut, self.BoolIn);
                self.lastBool = self.BoolIn;
            }
            if(self.lastInt != self.IntIn)
            {
                self.setInt(KitConst.slotLastValue_IntOut, self.IntIn);
                self.lastInt = self.IntIn;
            }
        }
    }

    public void _iInit()
    {
        super._iInit();
        LastValue self = this;
        self.type = KitConst.typeLastValue;
        self.IsFirstExecution = 1;
        self.FloatIn = 0.0F;
        self.BoolIn = 0;
        self.IntIn = 0;
        self.lastFloat = 0.0F;
        self.lastBool = 0;
        self.lastInt = 0;
    }

    public float FloatOut;
    public byte BoolOut;
    public int IntOut;
    public float FloatIn;
    public byte BoolIn;
    public int IntIn;
    public float lastFloat;
    public byte lastBool;
    public int lastInt;
    public byte IsFirstExecution;
    public long now;
}
