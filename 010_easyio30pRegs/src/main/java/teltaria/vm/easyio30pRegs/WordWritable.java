/*
 * Links one holding register word to slots: a changed in is written to the register at addr,
 * otherwise the register is read back into out; status comes from a register check and stop clears
 * it.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class WordWritable extends Component
{
    public short out;
    public byte status;
    public int addr;
    public short in;
    public RegWord reg;

    public WordWritable()
    {
        this.reg = new RegWord();
    }

    public void set(int context)
    {
        this.setInt(KitConst.slotWordWritable_in, context);
    }

    public short bLastState;

    @Override
    public void execute()
    {
        // Only the low 16 bits are compared; since bLastState starts at 0, an in of 0 alone never
        // triggers a write.
        boolean bChanged = (this.in & 0xffff) != (this.bLastState & 0xffff);

        if(bChanged)
        {
            this.bLastState = (short) ((this.in) & 0xffff);
            this.reg.data = (short) ((this.in) & 0xffff);
            // On a write cycle out is not refreshed; e.g. in goes 0 to 5: this cycle writes 5, the
            // next cycle reads the register into out.
            Regs_n.setHoldingRegisterWord(this.addr, this.reg, Sys.context);
        }
        else
        {
            Regs_n.getHoldingRegisterWord(this.addr, this.reg, Sys.context);
            this.setInt(KitConst.slotWordWritable_out, reg.data & 0xffff);
        }

    }

    @Override
    public void changed(Slot slot)
    {
        super.changed(slot);
        if(slot.name == KitConst.str0)
        {
            byte b = Regs_n.checkHoldingRegisterWord(this.addr, Sys.context);
            this.setBool(KitConst.slotWordWritable_status, b);
        }
    }

    @Override
    public void stop()
    {
        this.setBool(KitConst.slotWordWritable_status, (byte) 0);
    }

    @Override
    public void _iInit()
    {
        super._iInit();
        this.type = KitConst.typeWordWritable;
        this.addr = -1;
        this.reg._iInit();
        this.bLastState = 0;
    }
}
