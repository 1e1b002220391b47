/*
 * Drives out from a daily schedule of four start and stop periods. The changed method copies each
 * edited hour or minute slot into dzone, and Util_n.isDayZone evaluates dzone rather than the slot
 * fields. The execute method recomputes out only when Lib_n.getHourMinCount returns a new count.
 * HrMinCnt holds the last count, and the value 2000 is written into it to make the next execute
 * recompute.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.easyio.Lib_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class DayZone extends Component
{
  public byte out;

  public short startHour1;
  public short startMin1;
  public byte stopHour1;
  public byte stopMin1;
  public byte startHour2;
  public byte startMin2;
  public byte stopHour2;
  public byte stopMin2;
  public byte startHour3;
  public byte startMin3;
  public byte stopHour3;
  public byte stopMin3;
  public byte startHour4;
  public byte startMin4;
  public byte stopHour4;
  public byte stopMin4;

  /**
   * Holds byte copies of the schedule slots. A slot field affects out only after changed has
   * copied it here.
   */
  public SDDayZoneSet dzone = new SDDayZoneSet();

  /**
   * Holds the last count that execute saw; execute skips all of its work while the count stays the
   * same.
   */
  public int HrMinCnt;

  public void execute()
  {
    byte bResult;
    int hrMinCnt;
    hrMinCnt = Lib_n.getHourMinCount(Sys.context);
    // only re-evaluate when the minute changes
    if(hrMinCnt == HrMinCnt)
       return;

    HrMinCnt = hrMinCnt;
    
    // Any nonzero result from isDayZone sets out to 1, and zero sets it to 0.
    bResult = Util_n.isDayZone(dzone, Sys.context);
    if (bResult != 0)
      this.setBool(KitConst.slotDayZone_out, (byte)1);
    else
      this.setBool(KitConst.slotDayZone_out, (byte)0);
  }

  /**
   * Copies only the edited slot into dzone. It matches slot.name with ==, which compares
   * references, so the name must be the same String instance as the KitConst constant. A slot that
   * matches no name copies nothing but still forces a recomputation.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);

    // The byte cast keeps only the low 8 bits of the short field, so a startHour1 of 300 is stored
    // in dzone as 44.
    if (slot.name == KitConst.str0)
      dzone.startHour1 = (byte)(startHour1 & 0xffff);
    else
    {
      if (slot.name == KitConst.str1)
        dzone.startMin1 = (byte)(startMin1 & 0xffff);
      else
      {
        if (slot.name == KitConst.str2)
          dzone.stopHour1 = (byte)(stopHour1 & 0xff);
        else
        {
          if (slot.name == KitConst.str3)
            dzone.stopMin1 = (byte)(stopMin1 & 0xff);
          else
          {
            if (slot.name == KitConst.str4)
              dzone.startHour2 = (byte)(startHour2 & 0xff);
            else
            {
              if (slot.name == KitConst.str5)
                dzone.startMin2 = (byte)(startMin2 & 0xff);
              else
              {
                if (slot.name == KitConst.str6)
                  dzone.stopHour2 = (byte)(stopHour2 & 0xff);
                else
                {
                  if (slot.name == KitConst.str7)
                    dzone.stopMin2 = (byte)(stopMin2 & 0xff);
                  else
                  {
                    if (slot.name == KitConst.str8)
                      dzone.startHour3 = (byte)(startHour3 & 0xff);
                    else
                    {
                      if (slot.name == KitConst.str9)
                        dzone.startMin3 = (byte)(startMin3 & 0xff);
                      else
                      {
                        if (slot.name == KitConst.str10)
                          dzone.stopHour3 = (byte)(stopHour3 & 0xff);
                        else
                        {
                          if (slot.name == KitConst.str11)
                            dzone.stopMin3 = (byte)(stopMin3 & 0xff);
                          else
                          {
                            if (slot.name == KitConst.str12)
                              dzone.startHour4 = (byte)(startHour4 & 0xff);
                            else
                            {
                              if (slot.name == KitConst.str13)
                                dzone.startMin4 = (byte)(startMin4 & 0xff);
                              else
                              {
                                if (slot.name == KitConst.str14)
                                  dzone.stopHour4 = (byte)(stopHour4 & 0xff);
                                else
                                {
                                  if (slot.name == KitConst.str15)
                                   dzone.stopMin4 = (byte)(stopMin4 &0xff);
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // force re-evaluation on the next execute
    HrMinCnt = 2000;
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeDayZone;

    dzone._iInit();

    // Starting at 2000 makes the first execute after init differ from the cached count and compute
    // out, provided getHourMinCount does not itself return 2000.
    HrMinCnt = 2000;
  }
}
