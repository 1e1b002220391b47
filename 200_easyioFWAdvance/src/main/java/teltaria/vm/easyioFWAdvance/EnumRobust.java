/*
 * Keeps an integer input within a range chosen by StateText and copies it to out whenever
 * StateText or in changes. StateText 0, 2 and 4 allow 0..1, StateText 1 and 5 allow 0..2, and
 * StateText 3 allows 0..6. An out-of-range in is reset to 0 through its slot before self.in is
 * copied. Any other StateText value leaves both slots untouched.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class EnumRobust extends Component
{

    public void changed(Slot changed)
    {
        super.changed(changed);
        EnumRobust self = this;
        // These are reference comparisons with str5 ("StateText") and str6 ("in"), so a change to
        // out skips the block. Example: StateText 3 with in 4 lies inside 0..6, so out is set to
        // 4.
        if(changed.name == KitConst.str5 || changed.name == KitConst.str6)
        {

            switch(self.StateText)
            {

            case 0:
                if(0 > self.in || self.in > 1)
                    self.setInt(KitConst.slotEnumRobust_in, 0);
                self.setInt(KitConst.slotEnumRobust_out, self.in);
                break;

            case 1:
                if(0 > self.in || self.in > 2)
                    self.setInt(KitConst.slotEnumRobust_in, 0);
                self.setInt(KitConst.slotEnumRobust_out, self.in);
                break;

            case 2:
                if(0 > self.in || self.in > 1)
                    self.setInt(KitConst.slotEnumRobust_in, 0);
                self.setInt(KitConst.slotEnumRobust_out, self.in);
                break;

            case 3:
                if(0 > self.in || self.in > 6)
                    self.setInt(KitConst.slotEnumRobust_in, 0);
                self.setInt(KitConst.slotEnumRobust_out, self.in);
                break;

            case 4:
                if(0 > self.in || self.in > 1)
                    self.setInt(KitConst.slotEnumRobust_in, 0);
                self.setInt(KitConst.slotEnumRobust_out, self.in);
                break;

            case 5:
                if(0 > self.in || self.in > 2)
                    self.setInt(KitConst.slotEnumRobust_in, 0);
                self.setInt(KitConst.slotEnumRobust_out, self.in);
                break;

            default:
                break;
            }
        }
    }

    /**
     * The body is empty, so all of the work happens in changed.
     */
    public void execute()
    {
    }

    public void _iInit()
    {
        super._iInit();
        EnumRobust self = this;
        self.type = KitConst.typeEnumRobust;
    }

    public int out;
    public int in;
    public int StateText;
}
