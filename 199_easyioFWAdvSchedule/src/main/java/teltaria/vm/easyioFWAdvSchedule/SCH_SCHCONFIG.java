/*
 * Holds one schedule's configuration: a type int, start and end date ints, default values of
 * several kinds, and name, syncId and enumList buffers. Each buffer is created with StrRef.make
 * and then passed to Str_n._iInit in _iInit with a matching size: 16 for syncId, 32 for name, 256
 * for enumList.
 */
package teltaria.vm.easyioFWAdvSchedule;

public class SCH_SCHCONFIG
{

////////////////////////////////////////////////////////////////
// fields
////////////////////////////////////////////////////////////////

  public int scheduleType;
  public teltaria.vm.StrRef enumList = teltaria.vm.StrRef.make(256);
  public int defInt;
  public int endYear;
  public int startYear;
  public int endMonth;
  public float defFloat;
  public int endDay;
  public int endDoW;
  public int startMonth;
  public int startDay;
  public byte defBool;
  public teltaria.vm.StrRef syncId = teltaria.vm.StrRef.make(16);
  public teltaria.vm.StrRef name = teltaria.vm.StrRef.make(32);
  /**
   * Unlike the other StrRefs here, defStr has no initializer and is not passed to Str_n._iInit, so
   * it stays null until assigned.
   */
  public teltaria.vm.StrRef defStr;
  public int startDoW;

////////////////////////////////////////////////////////////////
// inits
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    teltaria.vm.sys.Str_n._iInit(syncId, 16, teltaria.vm.sys.Sys.context);
    teltaria.vm.sys.Str_n._iInit(name, 32, teltaria.vm.sys.Sys.context);
    teltaria.vm.sys.Str_n._iInit(enumList, 256, teltaria.vm.sys.Sys.context);
  }

}
