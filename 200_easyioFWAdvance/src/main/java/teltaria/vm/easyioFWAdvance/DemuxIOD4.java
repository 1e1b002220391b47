/*
 * Maps four bit inputs, D1 to D4, to one of sixteen float table rows and writes the chosen row to
 * the out slot. Each change notification first runs the inherited change handling and execute.
 * Then, unless the changed slot is the one named by str4, it picks the row again. D1 is the lowest
 * bit and D4 the highest, so the row index is D1 + 2·D2 + 4·D3 + 8·D4. _iInit sets the type,
 * clears the inputs and fills the table with defaults.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class DemuxIOD4 extends Component
{

    /**
     * Example: D1 = 1, D2 = 0, D3 = 1 and D4 = 0 give index 1 + 4 = 5, so out receives tableRow05,
     * which is 3.438 by default.
     */
    public void changed(Slot changed)
    {
        super.changed(changed);
        DemuxIOD4 self = this;
        // super.execute() runs on every notification, including a change to out, and always before
        // the row is picked.
        super.execute();

        // This is a reference comparison, so only a slot whose name is the very StrRef str4
        // ("out") skips the lookup. Every byte passes either the != 1 test or the != 0 test, so
        // one branch always matches. A byte other than 0 or 1 passes both tests, and then the
        // earliest matching branch wins: for example, D1 = 2 with the rest 0 selects tableRow00.
        if(changed.name != KitConst.str4)
        {
            // bool inputs are stored as bytes: a set bit is != 0, a cleared one is != 1
            if(self.D1 != 1 && self.D2 != 1 && self.D3 != 1 && self.D4 != 1)
                self.setFloat(KitConst.slotDemuxIOD4_out, self.tableRow00);
            else
            if(self.D1 != 0 && self.D2 != 1 && self.D3 != 1 && self.D4 != 1)
                self.setFloat(KitConst.slotDemuxIOD4_out, self.tableRow01);
            else
            if(self.D1 != 1 && self.D2 != 0 && self.D3 != 1 && self.D4 != 1)
                self.setFloat(KitConst.slotDemuxIOD4_out, self.tableRow02);
            else
            if(self.D1 != 0 && self.D2 != 0 && self.D3 != 1 && self.D4 != 1)
                self.setFloat(KitConst.slotDemuxIOD4_out, self.tableRow03);
            else
            if(self.D1 != 1 && self.D2 != 1 && self.D3 != 0 && self.D4 != 1)
                self.setFloat(KitConst.slotDemuxIOD4_out, self.tableRow04);
            else
            if(self.D1 != 0 && self.D2 != 1 && self.D3 != 0 && self.D4 != 1)
                self.setFloat(KitConst.slotDemuxIOD4_out, self.tableRow05);
            else
            if(self.D1 != 1 && self.D2 != 0 && self.D3 != 0 && self.D4 != 1)
                self.setFloat(KitConst.slotDemuxIOD4_out, self.tableRow06);
            else
            if(self.D1 != 0 && self.D2 != 0 && self.D3 != 0 && self.D4 != 1)
                self.setFloat(KitConst.slotDemuxIOD4_out, self.tableRow07);
            else
            if(self.D1 != 1 && self.D2 != 1 && self.D3 != 1 && self.D4 != 0)
                self.setFloat(KitConst.slotDemuxIOD4_out, self.tableRow08);
            else
            if(self.D1 != 0 && self.D2 != 1 && self.D3 != 1 && self.D4 != 0)
                self.setFloat(KitConst.slotDemuxIOD4_out, self.tableRow09);
            else
            if(self.D1 != 1 && self.D2 != 0 && self.D3 != 1 && self.D4 != 0)
                self.setFloat(KitConst.slotDemuxIOD4_out, self.tableRow10);
            else
            if(self.D1 != 0 && self.D2 != 0 && self.D3 != 1 && self.D4 != 0)
                self.setFloat(KitConst.slotDemuxIOD4_out, self.tableRow11);
            else
            if(self.D1 != 1 && self.D2 != 1 && self.D3 != 0 && self.D4 != 0)
                self.setFloat(KitConst.slotDemuxIOD4_out, self.tableRow12);
            else
            if(self.D1 != 0 && self.D2 != 1 && self.D3 != 0 && self.D4 != 0)
                self.setFloat(KitConst.slotDemuxIOD4_out, self.tableRow13);
            else
            if(self.D1 != 1 && self.D2 != 0 && self.D3 != 0 && self.D4 != 0)
                self.setFloat(KitConst.slotDemuxIOD4_out, self.tableRow14);
            else
            if(self.D1 != 0 && self.D2 != 0 && self.D3 != 0 && self.D4 != 0)
                self.setFloat(KitConst.slotDemuxIOD4_out, self.tableRow15);
        }
    }


    /**
     * The defaults follow 0.3125 + 0.625·n rounded to three decimals, so row 0 is 0.313 and row 15
     * is 9.6875 → 9.688, each row 0.625 above the one before.
     */
    public void _iInit()
    {
        super._iInit();
        DemuxIOD4 self = this;
        self.type = KitConst.typeDemuxIOD4;
        self.D4 = 0;
        self.D3 = 0;
        self.D2 = 0;
        self.D1 = 0;
        self.tableRow00 = 0.313F;
        self.tableRow01 = 0.938F;
        self.tableRow02 = 1.563F;
        self.tableRow03 = 2.188F;
        self.tableRow04 = 2.813F;
        self.tableRow05 = 3.438F;
        self.tableRow06 = 4.063F;
        self.tableRow07 = 4.688F;
        self.tableRow08 = 5.313F;
        self.tableRow09 = 5.938F;
        self.tableRow10 = 6.563F;
        self.tableRow11 = 7.188F;
        self.tableRow12 = 7.813F;
        self.tableRow13 = 8.438F;
        self.tableRow14 = 9.063F;
        self.tableRow15 = 9.688F;
    }

    /**
     * This is the output field paired with slotDemuxIOD4_out, which changed writes through
     * setFloat.
     */
    public float out;
    /**
     * The bit weights are D4 = 8, D3 = 4, D2 = 2 and D1 = 1 when the row index is formed.
     */
    public byte D4;
    public byte D3;
    public byte D2;
    public byte D1;
    /**
     * Row n is chosen when D1 to D4 encode n in binary.
     */
    public float tableRow00;
    public float tableRow01;
    public float tableRow02;
    public float tableRow03;
    public float tableRow04;
    public float tableRow05;
    public float tableRow06;
    public float tableRow07;
    public float tableRow08;
    public float tableRow09;
    public float tableRow10;
    public float tableRow11;
    public float tableRow12;
    public float tableRow13;
    public float tableRow14;
    public float tableRow15;
}
