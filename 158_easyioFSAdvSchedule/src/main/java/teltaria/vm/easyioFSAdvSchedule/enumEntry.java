/*
 * Schedule entry with an integer value whose display text is kept in valueLabel. When the parent
 * schedule is an enumSchedule, the value is rendered through that schedule's enum list; otherwise
 * the plain number is used. The label is refreshed when the slot named str2 changes and on every
 * expired tick.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class enumEntry extends entry
{

    public Buf valueLabel = new Buf();
    public int value;
    /**
     * A scratch string reused on every getValueStr call, so each call overwrites the text returned
     * by the previous one.
     */
    public StrRef tempValueStr = StrRef.make(48);

////////////////////////////////////////////////////////////
// Component callbacks
////////////////////////////////////////////////////////////

    @Override
    public void changed(Slot slot)
    {
        super.changed(slot);

        if (slot.name == KitConst.str2)
        {
            valueLabel.copyFromStr(getValueStr());
            changed(KitConst.slotenumEntry_valueLabel);
        }

    }

////////////////////////////////////////////////////////////
// Override Methods
////////////////////////////////////////////////////////////

    @Override
    public int getType()
    {
        // getParentEvent accepts a parent only when this code equals that event's getType.
        return 3;
    }

    @Override
    public StrRef getValueStr()
    {
        StrRef fanValue = Sys_n.intStr(value, Sys.context);

        // An invalid int is replaced by a constant placeholder.
        if (Sys.isIntValid(value) == 0)
            fanValue = KitConst.str14;


        Component parent = getParentSchedule();
        // With an enum parent, the result is the state text, str49, the number and str44;
        // otherwise only the number is returned.
        if ((parent != null) && (parent.type.is(KitConst.typeenumSchedule) != 0))
        {
            enumSchedule tempParentSchedule = (enumSchedule)parent;

            Str_n.clear(tempValueStr, Sys.context);
            Str_n.concat(tempValueStr, tempParentSchedule.getState(value), Sys.context);

            Str_n.concat(tempValueStr, KitConst.str49, Sys.context);
            Str_n.concat(tempValueStr, fanValue, Sys.context);
            Str_n.concat(tempValueStr, KitConst.str44, Sys.context);

            return tempValueStr;
        }

        return fanValue;
    }

    @Override
    public byte isValueNull()
    {
        return (Sys.isIntValid(value) != 0) ? (byte)0 : (byte)1;
    }

    @Override
    public void tickExpiredHandler()
    {
        valueLabel.copyFromStr(getValueStr());
        changed(KitConst.slotenumEntry_valueLabel);
    }

    @Override
    public void _iInit()
    {
        super._iInit();
        this.type = KitConst.typeenumEntry;

        valueLabel._iInit(32);
        Str_n._iInit(tempValueStr, 48, Sys.context);
    }
}
