package teltaria.vm.easyioSensor;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Converts a resistance on in to a temperature on out using up to 32 Temperature/Resistance slot
 * pairs, numbered 1 to 32. A pair is skipped when either value is NaN. The remaining pairs are
 * walked in slot order and interpolated linearly.
 */
public class TempTable extends Component
{
    public int tableType;
    public float in;
    public float out;
    public float Temperature1;
    public float Resistance1;
    public float Temperature2;
    public float Resistance2;
    public float Temperature3;
    public float Resistance3;
    public float Temperature4;
    public float Resistance4;
    public float Temperature5;
    public float Resistance5;
    public float Temperature6;
    public float Resistance6;
    public float Temperature7;
    public float Resistance7;
    public float Temperature8;
    public float Resistance8;
    public float Temperature9;
    public float Resistance9;
    public float Temperature10;
    public float Resistance10;
    public float Temperature11;
    public float Resistance11;
    public float Temperature12;
    public float Resistance12;
    public float Temperature13;
    public float Resistance13;
    public float Temperature14;
    public float Resistance14;
    public float Temperature15;
    public float Resistance15;
    public float Temperature16;
    public float Resistance16;
    public float Temperature17;
    public float Resistance17;
    public float Temperature18;
    public float Resistance18;
    public float Temperature19;
    public float Resistance19;
    public float Temperature20;
    public float Resistance20;
    public float Temperature21;
    public float Resistance21;
    public float Temperature22;
    public float Resistance22;
    public float Temperature23;
    public float Resistance23;
    public float Temperature24;
    public float Resistance24;
    public float Temperature25;
    public float Resistance25;
    public float Temperature26;
    public float Resistance26;
    public float Temperature27;
    public float Resistance27;
    public float Temperature28;
    public float Resistance28;
    public float Temperature29;
    public float Resistance29;
    public float Temperature30;
    public float Resistance30;
    public float Temperature31;
    public float Resistance31;
    public float Temperature32;
    public float Resistance32;

    /**
     * This buffer is shared by every instance, and findProp clears and rewrites it on each call.
     * Base, index digits and the terminating zero must fit in the 16 bytes set in _sInit.
     */
    public static Buf bufSlotName = new Buf();
    public static BufOutStream slotName = new BufOutStream();
    public static int maxSlot;

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeTempTable;
        // -1 lies outside the 0 to 17 range that getPresetTable accepts, so no preset is loaded
        // until a table type is chosen.
        tableType = -1;
        onChange = 0;
    }

    public static void _sInit()
    {
        bufSlotName._iInit(16);
        slotName._iInit(bufSlotName);
    }

    public void start()
    {
    }

    public void changed(Slot slot)
    {
        super.changed(slot);

        // A new input is converted at once, while table edits are deferred.
        if (Str_n.equals(slot.name, KitConst.str0, Sys.context) != 0)
        {
            // recalc output
            setFloat(KitConst.slotTempTable_out, getOutput(in));
        }
        else if (Str_n.startsWith(slot.name, KitConst.str1, Sys.context) != 0 || Str_n.startsWith(slot.name, KitConst.str2, Sys.context) != 0) // changed was made to a temp or resistance value
        {
            // Every table edit pushes the deadline forward again, so a burst of slot writes leads
            // to one recalculation after the last write rather than one per slot.
            onChange = 1;
            // recalc in 1 sec
            delayTimer = Sys_n.ticks(Sys.context) + 1000000000;
        }
    }

    ///////////////////////////////////////////////////////////////
    //	use this to control recalculation of output when slots are updated
    ///////////////////////////////////////////////////////////////
    public byte onChange;
    public long delayTimer;

    public void execute()
    {
        long now = Sys_n.ticks(Sys.context);
        // The deadline must be strictly passed; equal ticks still wait.
        boolean expired = !(now <= delayTimer);

        if (onChange != 0 && expired)
        {
            // The flag is cleared before recalculating, so one deadline gives exactly one
            // recomputation.
            onChange = 0;
            setFloat(KitConst.slotTempTable_out, getOutput(in));
        }
    }

    ///////////////////////////////////////////////////////////////
    // Standard Table calls
    ///////////////////////////////////////////////////////////////
    public void getTable(int type)
    {
        // The type is stored through its slot first, since getPresetTable reads tableType.
        setInt(KitConst.slotTempTable_tableType, type);
        getPresetTable();
    }

    public void setTemp(int index, float t)
    {
        Slot s = findProp(KitConst.str1, index);

        if (s != null)
            setFloat(s, t);
    }

    public void setRes(int index, float r)
    {
        Slot s = findProp(KitConst.str2, index);

        if (s != null)
            setFloat(s, r);
    }

    public void restoreDefault()
    {
        getPresetTable();
    }

    public void getPresetTable()
    {
        // Types 0 to 17 are the ones TempTableConst.getPresetRes has tables for. Any other value
        // leaves the current slots untouched.
        boolean invalidTable = tableType < 0 || tableType > 17;

        if (invalidTable)
            return;

        // load the preset temperature and resistance values
        int i = 1;
        // Indexes run 1 to 32, matching the slot name suffixes and the preset accessors.
        boolean not32 = !(i > 32);

        while (not32)
        {
            setTemp(i, TempTableConst.getPresetTemp(i, tableType));
            setRes(i, TempTableConst.getPresetRes(i, tableType));

            i++;
            not32 = !(i > 32);
        }

        // get the output after presets loaded
        setFloat(KitConst.slotTempTable_out, getOutput(in));
    }

    /**
     * Returns the slot named base followed by the decimal index, or null when the type has no such
     * slot, e.g. for index 0 or 33. This is a linear search over all slots of the type.
     */
    public Slot findProp(StrRef base, int index)
    {
        // build the slot name from base and index
        bufSlotName.clear();
        slotName.print(base);
        slotName.printInt(index);
        // The zero terminator lets the buffer be read as a string.
        slotName.write(0);

        StrRef target = Buf_n.toStr(bufSlotName, Sys.context);

        Slot[] slots = type.slots;
        // The length is masked to 0 to 255 so it counts as unsigned.
        int count = type.slotsLen & 255;

        int i = -1;

        boolean inRange = count > (++i);

        Slot s;

        while (inRange)
        {
            s = slots[i];

            if (Str_n.equals(s.name, target, Sys.context) != 0)
                return s;

            inRange = count > (++i);
        }

        return null;
    }

    /**
     * Returns the first index from startIndex to 32 whose temperature and resistance are both set,
     * or -1 when there is none. A startIndex above 32 gives -1 at once.
     */
    public int getNextSlot(int startIndex)
    {
        int index = startIndex;

        boolean not32 = !(index > 32);

        while (not32)
        {
            Slot res = findProp(KitConst.str2, index);
            Slot temp = findProp(KitConst.str1, index);

            float resVal = Component_n.getFloat(this, res, Sys.context);
            float tempVal = Component_n.getFloat(this, temp, Sys.context);

            // invalid is true when either value is NaN as judged by floatEQ.
            boolean invalid = VmUtil.floatEQ(resVal, Float.NaN) || VmUtil.floatEQ(tempVal, Float.NaN);

            // index points to slot that has a value
            if (!invalid)
                return index;

            index++;

            not32 = !(index > 32);
        }

        // no slots with value found...
        return -1;
    }

    /**
     * Targets beyond the table clamp: below the lowest resistance gives that slot's temperature,
     * above the highest gives that slot's temperature. Otherwise consecutive usable pairs are
     * walked, and the target is interpolated between the first two whose resistances enclose it.
     * Returns NaN when no usable pair exists or none encloses the target.
     */
    public float getOutput(float target)
    {
        float minX = getLowestOut(target);
        float maxX = getHighestOut(target);

        boolean validHigh = (VmUtil.floatNE(minX, -1));

        if (validHigh)
            return minX;
        else if ((VmUtil.floatNE(maxX, -1)))
            return maxX;

        int index;
        int resIndex;
        float topRes;
        float topTemp;

        int topIndex = 1;
        boolean not32 = !(topIndex > 32);

        while (not32)
        {
            // get the index of the first slot that has values for both temp and resistance
            index = getNextSlot(topIndex);

            boolean isNothing = index == -1;

            if (isNothing)
                return Float.NaN;

            // get the values of the first slot with stuff
            Slot res1 = findProp(KitConst.str2, index);
            Slot temp1 = findProp(KitConst.str1, index);

            topRes = Component_n.getFloat(this, res1, Sys.context);
            topTemp = Component_n.getFloat(this, temp1, Sys.context);

            // find next slot with valid values to get bottom range
            index++;
            resIndex = getNextSlot(index);

            isNothing = resIndex == -1;

            if (isNothing)
            {
                // top range is last slot with valid values, so if the target equals topRes, return the top temp
                if (VmUtil.floatEQ(target, topRes))
                    return topTemp;
                else
                    return Float.NaN;
            }

            Slot res2 = findProp(KitConst.str2, resIndex);
            Slot temp2 = findProp(KitConst.str1, resIndex);

            float botRes = Component_n.getFloat(this, res2, Sys.context);
            // The range test below accepts either ordering of topRes and botRes, so tables whose
            // resistance falls with temperature and tables where it rises both work.
            float botTemp = Component_n.getFloat(this, temp2, Sys.context);

            // see if the target is in the top or bottom range of Res
            // if top range equals target or bottom range equals target or target is in the range of top and bottom res (not equal to both), calculate it
            if (VmUtil.floatEQ(target, topRes))
            {
                return topTemp;
            }
            else if (VmUtil.floatEQ(target, botRes))
            {
                return botTemp;
            }
            // target lies strictly between the two resistances
            else if ((!(target <= topRes) && target < botRes) || (target < topRes && !(target <= botRes)))
            {
                // found target, so calculate the temp here and return it
                float outputTemp = topTemp + (botTemp - topTemp) / (botRes - topRes) * (target - topRes);

                // Example with preset type 0: the pair 25 at 20000 and 30 at 15884, with target
                // 18000, gives 25 + 5 / -4116 * -2000, about 27.43.
                return outputTemp;
            } // search next two valid slots

            // the bottom slot of this pair becomes the top slot of the next pair
            topIndex = resIndex;
            // topIndex strictly grows on each pass, since resIndex comes from a search starting
            // past it, so the loop ends within 32 passes.
            not32 = !(topIndex > 32);
        }

        return Float.NaN;
    }

    /**
     * Returns the temperature paired with the smallest resistance when the target lies below it,
     * else -1. On ties the lowest index wins, since only a strictly smaller value replaces res.
     */
    public float getLowestOut(float target)
    {
        // get the first valid Res value and set the lowest range to this value and temp to the corresponding temp
        Slot r = findProp(KitConst.str2, 1);
        Slot t = findProp(KitConst.str1, 1);

        float res = Component_n.getFloat(this, r, Sys.context);
        float temp = Component_n.getFloat(this, t, Sys.context);

        int i = 2;
        boolean not32 = !(i > 32);

        // get the lowest resistance value and set the temp to the corresponding temp at that lowest res
        while (not32)
        {
            r = findProp(KitConst.str2, i);
            t = findProp(KitConst.str1, i);

            float tmpRes = Component_n.getFloat(this, r, Sys.context);
            float tmpTemp = Component_n.getFloat(this, t, Sys.context);

            if (tmpRes < res || Float.isNaN(res))
            {
                res = tmpRes;
                temp = tmpTemp;
            }

            i++;
            not32 = !(i > 32);
        }

        // A target equal to the minimum is not clamped here; getOutput's interpolation returns it
        // as an exact match.
        if (target < res)
            return temp;
        else
            return -1; // target is in range so throw this value back
    }

    /**
     * Mirror of getLowestOut for the largest resistance. Ties again keep the lowest index, and a
     * target equal to the maximum falls through to interpolation.
     */
    public float getHighestOut(float target)
    {
        // get the first valid Res value and set the highest range to this value and temp to the corresponding temp
        Slot r = findProp(KitConst.str2, 1);
        Slot t = findProp(KitConst.str1, 1);

        float res = Component_n.getFloat(this, r, Sys.context);
        float temp = Component_n.getFloat(this, t, Sys.context);

        int i = 2;
        boolean not32 = !(i > 32);

        // get the highest resistance value and set the temp to the corresponding temp at that highest res
        while (not32)
        {
            r = findProp(KitConst.str2, i);
            t = findProp(KitConst.str1, i);

            float tmpRes = Component_n.getFloat(this, r, Sys.context);
            float tmpTemp = Component_n.getFloat(this, t, Sys.context);

            if (res < tmpRes || Float.isNaN(res))
            {
                res = tmpRes;
                temp = tmpTemp;
            }

            i++;
            not32 = !(i > 32);
        }

        if (!(target <= res))
            return temp;
        else
            return -1; // target is in range so throw this value back
    }
}
