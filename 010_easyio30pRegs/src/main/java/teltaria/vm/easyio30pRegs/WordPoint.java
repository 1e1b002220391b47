/*
 * Mirrors one input register word into a slot: execute reads the word at addr via Regs_n into reg
 * and publishes it to out, and status holds a register check that stop clears.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class WordPoint extends Component
{
    public short out;
    public byte status;
    public int addr;
    public RegWord reg;

    public WordPoint()
    {
        this.reg = new RegWord();
    }

    @Override
    public void execute()
    {
        Regs_n.getInputRegisterWord(this.addr, this.reg, Sys.context);
        // Masking keeps the output unsigned: data -1 (0xFFFF) is published as 65535.
        this.setInt(KitConst.slotWordPoint_out, reg.data & 0xffff);
    }

    @Override
    public void changed(Slot slot)
    {
        super.changed(slot);
        // Name is compared by reference, not content.
        if(slot.name == KitConst.str0)
        {
            byte b = Regs_n.checkInputRegisterWord(this.addr, Sys.context);
            this.setBool(KitConst.slotWordPoint_status, b);
        }
    }

    @Override
    public void stop()
    {
        this.setBool(KitConst.slotWordPoint_status, (byte) 0);
    }

    @Override
    public void _iInit()
    {
        super._iInit();
        this.type = KitConst.typeWordPoint;
        this.addr = -1;
        this.reg._iInit();
    }
}
