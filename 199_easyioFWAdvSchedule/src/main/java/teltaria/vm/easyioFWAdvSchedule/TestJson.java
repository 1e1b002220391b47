/*
 * A test component that loads the JSON file named by filepath and prints its schedule content to
 * Sys.out. loadJsonFile() loads the file, prints the root's pointer, type and size, walks the tree
 * with printEvent() and printSchedule(), and then frees it. Each schUtil JSON lookup returns 0 on
 * success and leaves its result in the shared schUtil.jsondata, which the next lookup overwrites.
 * For that reason callers read type, size and jsonPtr right after the call that produced them.
 * printKey() prints one key's type and value, and copyStrArray() fills the fixed strArr pool.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.strStruct;

public class TestJson
  extends Component
{ 
  public void start() {}
  public void stop() {}
  public void changed(Slot slot)
  {
    super.changed(slot);
  }
  public void execute() {}
  
  // The filepath of Json to test
  public Buf filepath     = new Buf();  
  /**
   * Looks up the array under KitConst.str2. For each element that is an object, it reads the
   * period-type string under KitConst.str4 and the period object under KitConst.str6, then prints
   * the fields of the structure schUtil builds from that object. Elements that cannot be fetched,
   * or that lack the period key, are skipped. A missing root key or a non-array value prints
   * nothing.
   */
  public void printEvent(int root)
  {  
    int value;
    int key;
    int period;
    boolean isArray;
    int size;
    int i;
    int type;
    if(schUtil.json_getValueByKey(root, KitConst.str2) == 0)
    {
      // json type 1 is an array
      isArray = schUtil.jsondata.type == 1;
      size = schUtil.jsondata.size;
      // size and the array pointer are copied out now because the loop's json_getValueByIndex
      // calls overwrite schUtil.jsondata.
      value = schUtil.jsondata.jsonPtr;
      if(isArray)
      {
        i = 0;
        while(i < size)
        {  
          if(schUtil.json_getValueByIndex(value, i) != 0)
          {
            i++;
            continue;
          }
          Sys.out.print(KitConst.str3).printInt(i).nl();
          // json type 0 is an object
          if(schUtil.jsondata.type == 0)
          {
            key = schUtil.jsondata.jsonPtr;
            SCH_DATE date;
            SCH_DATERANGE dateRange;
            SCH_WEEKNDAY weekNDay;
  
            // A null result leaves type at -1, which reaches the default branch and prints
            // KitConst.str7 as long as the period object exists.
            JSON_VALUE periodValue = schUtil.getValue(key, KitConst.str4, -1);
            if(periodValue == null)
            {
              type = -1;
            }
            else
            {
              type = schUtil.getPeriodType(periodValue.str);
            }
            if(periodValue != null)
              Sys.out.print(KitConst.str5).print(periodValue.str).nl();
            
            // Each skip path increments i itself, because continue bypasses the i++ at the end of
            // the loop body.
            if(schUtil.json_getValueByKey(key, KitConst.str6) != 0)
            {
              i++;
              continue;

            }
            else
            {
              period = schUtil.jsondata.jsonPtr;
              // A period value that is not an object prints nothing for this element.
              if(schUtil.jsondata.type == 0)
              {
                // The cases read the period as a date (0), a date range (1) or a week-and-day
                // structure (2); any other type prints KitConst.str7.
                switch(type)
                {
                  case 0:
                    date = schUtil.getDate(period);
                    Sys.out.print(KitConst.str8).printInt(date.year).nl();
                    Sys.out.print(KitConst.str9).printInt(date.month).nl();
                    Sys.out.print(KitConst.str10).printInt(date.day).nl();
                    Sys.out.print(KitConst.str11).printInt(date.doW).nl();
				    
                    break;

                  case 1:
                    dateRange = schUtil.getDateRange(period);
                    Sys.out.print(KitConst.str12).printInt(dateRange.startYear).nl();
                    Sys.out.print(KitConst.str13).printInt(dateRange.startMonth).nl();
                    Sys.out.print(KitConst.str14).printInt(dateRange.startDay).nl();
                    Sys.out.print(KitConst.str15).printInt(dateRange.startDoW).nl();
                    Sys.out.print(KitConst.str16).printInt(dateRange.endYear).nl();
                    Sys.out.print(KitConst.str17).printInt(dateRange.endMonth).nl();
                    Sys.out.print(KitConst.str18).printInt(dateRange.endDay).nl();
                    Sys.out.print(KitConst.str19).printInt(dateRange.endDoW).nl();
                    
                    break;
                  case 2:
                    weekNDay = schUtil.getWeekNDay(period);
                    Sys.out.print(KitConst.str9).printInt(weekNDay.month).nl();
                    Sys.out.print(KitConst.str20).printInt(weekNDay.weekOfMonth).nl();
                    Sys.out.print(KitConst.str11).printInt(weekNDay.doW).nl();
                    
                    break;
                  default:
                    Sys.out.print(KitConst.str7).nl();
                    break;
                }
              }
            }
          }
          i++;
        }
      }
    }
  }

  /**
   * Prints the root's values under KitConst.str4 and KitConst.str23 when they are present. If the
   * value under KitConst.str25 is an object, it is then printed as a date range. Each getValue
   * result is checked for null before use.
   */
  public void printSchedule(int root)
  {
    JSON_VALUE v;
    SCH_DATERANGE daterange;
    v = schUtil.getValue(root, KitConst.str4, -1);
    Sys.out.print(KitConst.str21).nl();
    if(v != null)
      Sys.out.print(KitConst.str22).print(v.str).nl();
    v = schUtil.getValue(root, KitConst.str23, -1);
    if(v != null)
      Sys.out.print(KitConst.str24).print(v.str).nl();
    v = schUtil.getValue(root, KitConst.str25, -1);
	  
    if(v != null && v.type == 0)
    {
      Sys.out.print(KitConst.str26).nl();
      daterange = schUtil.getDateRange(v.jsonPtr);      
      Sys.out.print(KitConst.str12).printInt(daterange.startYear).nl();
      Sys.out.print(KitConst.str13).printInt(daterange.startMonth).nl();
      Sys.out.print(KitConst.str14).printInt(daterange.startDay).nl();
      Sys.out.print(KitConst.str15).printInt(daterange.startDoW).nl();
      Sys.out.print(KitConst.str16).printInt(daterange.endYear).nl();
      Sys.out.print(KitConst.str17).printInt(daterange.endMonth).nl();
      Sys.out.print(KitConst.str18).printInt(daterange.endDay).nl();
      Sys.out.print(KitConst.str19).printInt(daterange.endDoW).nl();
    }
  }
  /**
   * Returns silently if the key is absent. Otherwise it prints the key and its type name, then a
   * detail that depends on the type: for objects (0), the keys separated by KitConst.str30 plus
   * the count; for arrays (1), the size; for 2, 3 and 4, the string, long or double value; for 5,
   * 6 and 7, a fixed constant.
   */
  public void printKey(int jsonStrRef, StrRef key)
  {
    int i;
	int type;
    if(schUtil.json_getValueByKey(jsonStrRef, key) != 0)
      return;
    
    Sys.out.print(KitConst.str27).print(key).nl();
    StrRef types = schUtil.jsonTypeToStr(schUtil.jsondata.type);
    Sys.out.print(KitConst.str28).print(types).nl();
    type = schUtil.jsondata.type;
    switch(type)
    {
      case 0:
        Sys.out.print(KitConst.str29).nl();
        for(i=0;i<schUtil.jsondata.size;i++)
        {
          if(i > 0)
          {
            Sys.out.print(KitConst.str30);
          }
          Sys.out.print(schUtil.jsondata.keyList[i]);
        }
        Sys.out.nl();
        Sys.out.print(KitConst.str31).printInt(schUtil.jsondata.size).nl();
        break;

      case 1:
        Sys.out.print(KitConst.str31).printInt(schUtil.jsondata.size).nl();
        break;

      case 2:
        Sys.out.print(KitConst.str32).print(schUtil.jsondata.str).nl();
        break;

      case 3:
        Sys.out.print(KitConst.str32).printLong(schUtil.jsondata.l).nl();
        break;
      case 4:
        Sys.out.print(KitConst.str32).printDouble(schUtil.jsondata.d).nl();
        break;

      case 5:
        // Types 5, 6 and 7 print the same constants that boolEntry.getValueStr returns for a
        // nonzero, zero and null value.
        Sys.out.print(KitConst.str32).print(KitConst.str33).nl();
        break;

      case 6:
        Sys.out.print(KitConst.str32).print(KitConst.str34).nl();
        break;

      case 7:
        Sys.out.print(KitConst.str32).print(KitConst.str35).nl();
        break;
      default:
        break;
    }
  }
  public strStruct[] strArr;
  public static int maxSize;
  public int strArrSize;

  public void loadJsonFile()
  {
    int root = 0;
    StrRef types;
    // A nonzero result means the load failed, so nothing was allocated and there is nothing to
    // free.
    if(schUtil.json_loadFile(Buf_n.toStr(filepath, Sys.context)) != 0)
      return;

    root = schUtil.jsondata.jsonPtr;
    Sys.out.print(KitConst.str36).nl();
    Sys.out.print(KitConst.str37).printInt(schUtil.jsondata.jsonPtr).nl();
    types = schUtil.jsonTypeToStr(schUtil.jsondata.type);
    Sys.out.print(KitConst.str28).print(types).nl();
    Sys.out.print(KitConst.str31).printInt(schUtil.jsondata.size).nl();
    
    printEvent(root);
    printSchedule(root);
    // Freed only after both print routines have finished, since both read through root.
    schUtil.json_freeJson(root);
  }  
  /**
   * Overwrites strArr from index 0 with the first ArrSize strings, passing 24 * 32 = 768 as the
   * copy limit. ArrSize must not exceed 32, the length of strArr, and strArrSize ends equal to
   * ArrSize.
   */
  public void copyStrArray(StrRef[] Arr, int ArrSize)
  {
    strArrSize = 0;
    for(int i=0;i<ArrSize;i++)
    {
      Str_n.clear(strArr[strArrSize].str, Sys.context);
      Str_n.copyFromStr(strArr[strArrSize].str, Arr[i], 24 * 32, Sys.context);
      strArrSize++;
    }
  }
  	
//////////////////////////////////////////////////////////////////////////
// Virtual Functions
//////////////////////////////////////////////////////////////////////////
public void _iInit()
{
super._iInit();
super.type = KitConst.typeTestJson;
// filepath gets a buffer of 32 * 2 = 64 bytes.
this.filepath._iInit(32 * 2);
this.strArrSize = 0;
// Depends on the constructor having already filled all 32 strArr slots; otherwise these calls
// would hit null.
for(int i=0;i<32;i++)this.strArr[i]._iInit();
}
  /**
   * Allocates the 32 strStruct objects that _iInit and copyStrArray index into.
   */
  public TestJson()
  {
    strArr = new strStruct[32];
    for(int i =0; i < 32; ++i)
    {
      strArr[i] = new strStruct();
    }
  }
}
