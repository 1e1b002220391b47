/*
 * Schedule whose integer output follows the active entry of an event, with labels looked up in a
 * comma-separated list of key:text items held in outEnumList. setOut copies a valid enumEntry
 * value into out and then refreshes outLabel. A missing entry or an invalid value falls back to
 * setScheduleDef. getState parses the list again on every call, using enumValue and enumText as
 * scratch buffers.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.strArray;

public class enumSchedule extends schedule
{

////////////////////////////////////////////////////////////////
//// Define Teltaria Slot
///////////////////////////////////////////////////////////////

    // outEnumList max 256
    public Buf outEnumList = new Buf();
    public Buf outLabel = new Buf();
    public int out;
    /**
     * setDefaultOut writes this to out; _iInit sets it to 0.
     */
    public int defValue;
    /**
     * Scratch buffers for getState, with capacities of 16 and 32.
     */
    public Buf enumValue = new Buf();
    public Buf enumText = new Buf();

    @Override
    public void changed(Slot slot)
    {
        super.changed(slot);
        if (slot.name == KitConst.str50)
        {
            triggerCheck();
            notifyChanges();
        }
    }


////////////////////////////////////////////////////////////////
//// Override Method
///////////////////////////////////////////////////////////////

    @Override
    public int getType() {return 3;}

////////////////////////////////////////////////////////////////
//// Output
///////////////////////////////////////////////////////////////

    public void setOut(event parent)
    {

        Component child = parent.getActiveEntry();
        if (child == null)
        {
            setScheduleDef();
            return;
        }

        // An active entry of any other kind leaves the output unchanged.
        if (child.type.is(KitConst.typeenumEntry) != 0)
        {

            int tempOut = ((enumEntry)child).value;

            if (Sys.isIntValid(tempOut) != 0)
            {

                // out is set before the label, because getState reads the updated out field.
                setInt(KitConst.slotenumSchedule_out, tempOut);

                outLabel.copyFromStr(getState(out));

                changed(KitConst.slotenumSchedule_outLabel);
            }
            else
            {
                setScheduleDef();
                return;
            }

        }

    }

    public void setDefaultOut()
    {
        setInt(KitConst.slotenumSchedule_out, defValue);

        outLabel.copyFromStr(getState(out));

        changed(KitConst.slotenumSchedule_outLabel);

    }

////////////////////////////////////////////////////////////////
//// Functions
///////////////////////////////////////////////////////////////

    public StrRef trimJsonStr(StrRef target)
    {
    	// After Str_n.trim, removes leading and trailing CR and LF characters, so "\r\n5\n" yields
    	// "5".
    	StrRef tempStr = Str_n.trim(target, Sys.context);

        int tempEnd = Str_n.length(tempStr, Sys.context) - 1;

        int tempStart = 0;

        while (true)
        {
            if ((Str_n.get(tempStr, tempStart, Sys.context) == (byte)'\r') || (Str_n.get(tempStr, tempStart, Sys.context) == (byte)'\n'))
                tempStart += 1;
            else break;

        }

        while (tempEnd >= 0)
        {
            if ((Str_n.get(tempStr, tempEnd, Sys.context) == (byte)'\r') || (Str_n.get(tempStr, tempEnd, Sys.context) == (byte)'\n'))
                tempEnd -= 1;
            else break;

        }

        return Str_n.substr(tempStr, tempStart, tempEnd-tempStart+1, Sys.context);
    }


    public StrRef getState(int keyValue)
    {
        // Splits the list on commas and each item at its first colon, then trims and parses the
        // key. The first item whose key equals keyValue returns its trimmed text; items with no
        // colon are skipped. For example, with "0:Off,1:Low" and key 1, the result is "Low". The
        // result is taken from enumText, which the next call overwrites.
        if ((outEnumList.size & 0xffff) > 0)
        {  // define items
            StrRef items = Buf_n.toStr(outEnumList, Sys.context);

            strArray itemArr = Str_n.split(items, (byte)',', Sys.context);

            for (int i=0; i<itemArr.getSize(); i++)
            {
                StrRef tempItem = itemArr.getStr(i);

                int itemSize = Str_n.length(tempItem, Sys.context);

                int colonIndex = Str_n.indexOf(tempItem, (int)':', 0, Sys.context);

                //if colon exist
                if (colonIndex >= 0)
                {
                        enumValue.clear();
                        enumValue.copyFromStr(Str_n.substr(tempItem, 0, colonIndex, Sys.context));
                        enumValue.copyFromStr(trimJsonStr(Buf_n.toStr(enumValue, Sys.context)));

                        enumText.clear();
                        enumText.copyFromStr(Str_n.substr(tempItem, colonIndex+1, itemSize-colonIndex-1, Sys.context));
                        enumText.copyFromStr(trimJsonStr(Buf_n.toStr(enumText, Sys.context)));

                        int tempKeyInt = Str_n.parseInteger(Buf_n.toStr(enumValue, Sys.context), Sys.context);

                        if (tempKeyInt == keyValue)
                                return Buf_n.toStr(enumText, Sys.context);
                }
            }
        }

        // With no match, the result is the decimal value, or the placeholder for an invalid int.
        if (Sys.isIntValid(keyValue) != 0) return Sys_n.intStr(keyValue, Sys.context);

        return KitConst.str14;
    }

    @Override
    public void _iInit()
    {
        super._iInit();
        this.type = KitConst.typeenumSchedule;

        // The 256-byte capacity bounds the length of the enum list.
        outEnumList._iInit(256);
        outLabel._iInit(32);

        defValue = 0;

        enumValue._iInit(16);
        enumText._iInit(32);
    }
}
