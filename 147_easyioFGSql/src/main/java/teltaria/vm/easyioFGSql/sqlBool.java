/*
 * Boolean column whose value in is 0, nonzero, or 2 for null; getInStr stores in into
 * lastRecordedValue and maps it to one of three constant strings.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;

public class sqlBool
  extends sqlColumn
{

  public byte in;    ///in

  public byte lastRecordedValue;

  //////////////////////////////////////////////////////////////////////////
// Public Methods
//////////////////////////////////////////////////////////////////////////

  public StrRef getInStr()
  {
    // Value 2 is the null marker and is tested first, so it never reads as true.
    byte isNull = (in == 2) ? (byte)1 : 0;
    setLastRecordedValue(in);
    if (isNull!=0) 
		{
			return KitConst.str25;
		}
    else
    {
       if (in != 0)
              return KitConst.str23;
       else
              return KitConst.str7;
    }
  }

  public StrRef getTypeStr()
  {
    return KitConst.str24;
  }

  public void setLastRecordedValue(byte i)
  {
    this.setBool(KitConst.slotsqlBool_lastRecordedValue ,i);
  }

  public void _iInit() {
    super._iInit();
    type = KitConst.typesqlBool;
  }
}
