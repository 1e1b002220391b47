/*
 * Raises out when the date check over eight configured dates succeeds. Each yearN, monthN and dayN
 * property change is copied by changed into the matching field of hol. Any change also resets
 * dateCnt so that the next execute re-evaluates. Otherwise execute calls Util_n.isHoliday only
 * when Lib_n.getDateCount reports a count different from the stored one.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.easyio.Lib_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Holiday extends Component
{
  public byte out;
  public short year1;
  public byte month1;
  public byte day1;
  public short year2;
  public byte month2;
  public byte day2;
  public short year3;
  public byte month3;
  public byte day3;
  public short year4;
  public byte month4;
  public byte day4;
  public short year5;
  public byte month5;
  public byte day5;
  public short year6;
  public byte month6;
  public byte day6;
  public short year7;
  public byte month7;
  public byte day7;
  public short year8;
  public byte month8;
  public byte day8;
  /**
   * The copy of the eight dates that isHoliday reads. The public fields above take effect only
   * once changed copies them here.
   */
  public SDHolidaySet hol = new SDHolidaySet();
  /**
   * Last date count seen by execute. 65536 is a sentinel that differs from any count other than
   * 65536, which forces a recheck.
   */
  public int dateCnt;
  
  public void execute()
  {
    int dateCount = Lib_n.getDateCount(Sys.context);
    // Skips unless the count moved, so the lookup and the output write happen once per count
    // change instead of on every pass.
    boolean bVal = dateCount != dateCnt; if (bVal == false) { return; }
    this.dateCnt = dateCount;
    
    // Any non-zero result from isHoliday counts as a holiday.
    int n = Util_n.isHoliday(this.hol, Sys.context);
    bVal = n != 0; if (bVal != false) { 
      this.setBool(KitConst.slotHoliday_out, (byte)1);
    } else {
      this.setBool(KitConst.slotHoliday_out, (byte)0);
    }
  }
  
  public void changed(Slot slot)
  {
    // Base handling runs first, before the local copy into hol.
    super.changed(slot);
    // Names are compared by reference, so a slot matches only when its name is the very StrRef
    // object held in KitConst. A name that matches none of the 24 constants leaves hol untouched.
    boolean bVal = slot.name == KitConst.year1Name; if (bVal != false) { 
      // Masking and casting back to short keeps the same bits, so the value is copied unchanged.
      // The byte fields below work the same way.
      this.hol.year1 = ((short)(this.year1 & 0xFFFF));
    } else { bVal = slot.name == KitConst.month1Name; if (bVal != false) { 
        this.hol.month1 = ((byte)(this.month1 & 0xFF));
      } else { bVal = slot.name == KitConst.day1Name; if (bVal != false) { 
          this.hol.day1 = ((byte)(this.day1 & 0xFF));
        } else { bVal = slot.name == KitConst.year2Name; if (bVal != false) { 
            this.hol.year2 = ((short)(this.year2 & 0xFFFF));
          } else { bVal = slot.name == KitConst.month2Name; if (bVal != false) { 
              this.hol.month2 = ((byte)(this.month2 & 0xFF));
            } else { bVal = slot.name == KitConst.day2Name; if (bVal != false) { 
                this.hol.day2 = ((byte)(this.day2 & 0xFF));
              } else { bVal = slot.name == KitConst.year3Name; if (bVal != false) { 
                  this.hol.year3 = ((short)(this.year3 & 0xFFFF));
                } else { bVal = slot.name == KitConst.month3Name; if (bVal != false) { 
                    this.hol.month3 = ((byte)(this.month3 & 0xFF));
                  } else { bVal = slot.name == KitConst.day3Name; if (bVal != false) { 
                      this.hol.day3 = ((byte)(this.day3 & 0xFF));
                    } else { bVal = slot.name == KitConst.year4Name; if (bVal != false) { 
                        this.hol.year4 = ((short)(this.year4 & 0xFFFF));
                      } else { bVal = slot.name == KitConst.month4Name; if (bVal != false) { 
                          this.hol.month4 = ((byte)(this.month4 & 0xFF));
                        } else { bVal = slot.name == KitConst.day4Name; if (bVal != false) { 
                            this.hol.day4 = ((byte)(this.day4 & 0xFF));
                          } else { bVal = slot.name == KitConst.year5Name; if (bVal != false) { 
                              this.hol.year5 = ((short)(this.year5 & 0xFFFF));
                            } else { bVal = slot.name == KitConst.month5Name; if (bVal != false) { 
                                this.hol.month5 = ((byte)(this.month5 & 0xFF));
                              } else { bVal = slot.name == KitConst.day5Name; if (bVal != false) { 
                                  this.hol.day5 = ((byte)(this.day5 & 0xFF));
                                } else { bVal = slot.name == KitConst.year6Name; if (bVal != false) { 
                                    this.hol.year6 = ((short)(this.year6 & 0xFFFF));
                                  } else { bVal = slot.name == KitConst.month6Name; if (bVal != false) { 
                                      this.hol.month6 = ((byte)(this.month6 & 0xFF));
                                    } else { bVal = slot.name == KitConst.day6Name; if (bVal != false) { 
                                        this.hol.day6 = ((byte)(this.day6 & 0xFF));
                                      } else { bVal = slot.name == KitConst.year7Name; if (bVal != false) { 
                                          this.hol.year7 = ((short)(this.year7 & 0xFFFF));
                                        } else { bVal = slot.name == KitConst.month7Name; if (bVal != false) { 
                                            this.hol.month7 = ((byte)(this.month7 & 0xFF));
                                          } else { bVal = slot.name == KitConst.day7Name; if (bVal != false) { 
                                              this.hol.day7 = ((byte)(this.day7 & 0xFF));
                                            } else { bVal = slot.name == KitConst.year8Name; if (bVal != false) { 
                                                this.hol.year8 = ((short)(this.year8 & 0xFFFF));
                                              } else { bVal = slot.name == KitConst.month8Name; if (bVal != false) { 
                                                  this.hol.month8 = ((byte)(this.month8 & 0xFF));
                                                } else { bVal = slot.name == KitConst.day8Name; if (bVal != false) { 
                                                    this.hol.day8 = ((byte)(this.day8 & 0xFF));
                                                  }
                                                } } } } } } } } } } } } } } } } } } } } } } }
    // force the holiday check on the next execute
    this.dateCnt = 65536;
  }
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeHoliday;
    this.hol._iInit();
    // The sentinel makes the first execute evaluate the date instead of waiting for the count to
    // change.
    this.dateCnt = 65536;
  }
}
