/*
 * Holds one JSON item's data in public fields and has no logic. Because _iInit is empty, every
 * field starts at its Java default until a caller sets it: 0 for numbers, null for the StrRefs and
 * the key array.
 */
package teltaria.vm.easyioFWAdvSchedule;

public class JSON_DATA
{

////////////////////////////////////////////////////////////////
// fields
////////////////////////////////////////////////////////////////

  public int type;
  public long l;
  public double d;
  public teltaria.vm.StrRef str;
  public int strSize;
  public int index;
  public teltaria.vm.StrRef[] keyList;
  public teltaria.vm.StrRef key;
  public int size;
  public int jsonRef;
  public teltaria.vm.StrRef errMsg;
  public int jsonPtr;

////////////////////////////////////////////////////////////////
// inits
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
  }

}
