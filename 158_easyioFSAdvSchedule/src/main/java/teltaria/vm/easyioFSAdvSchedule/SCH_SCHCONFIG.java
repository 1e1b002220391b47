/*
 * Holds one schedule's configuration: sync id, name, effective date range, a type code, an enum
 * list string and one default per value kind. The owned strings are sized 16, 32 and 256 both in
 * the constructor and in _iInit, so each pair of sizes must change together; defStr is not
 * allocated here.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class SCH_SCHCONFIG
{

  public StrRef syncId;

  public StrRef name;

  public int startYear;

  public int startMonth;

  public int startDay;

  public int startDoW;

  public int endYear;

  public int endMonth;

  public int endDay;

  public int endDoW;

  public int scheduleType;

  public StrRef enumList;

  public int defInt;

  public byte defBool;

  public float defFloat;

  public StrRef defStr;

  public SCH_SCHCONFIG()
  {
    syncId = StrRef.make(16);
    name = StrRef.make(32);
    enumList = StrRef.make(256);
  }

  public void _iInit()
  {
    Str_n._iInit(syncId, 16, Sys.context);
    Str_n._iInit(name, 32, Sys.context);
    Str_n._iInit(enumList, 256, Sys.context);
  }
}
