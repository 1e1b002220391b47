/*
 * Holds a subset of JSON_DATA's fields (no index, key, jsonRef or errMsg) with no logic. Because
 * _iInit is empty, the numbers start at 0 and the StrRefs and keyList start at null.
 */
package teltaria.vm.easyioFWAdvSchedule;

public class JSON_VALUE
{

////////////////////////////////////////////////////////////////
// fields
////////////////////////////////////////////////////////////////

  public int type;
  public long l;
  public int size;
  public double d;
  public teltaria.vm.StrRef str;
  public int strSize;
  public teltaria.vm.StrRef[] keyList;
  public int jsonPtr;

////////////////////////////////////////////////////////////////
// inits
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
  }

}
