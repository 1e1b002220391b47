/*
 * Base for a column component that must sit under an sqlTable parent. validateColumn checks the
 * parent first, then the column name, then that the name is unique among sibling columns. It
 * writes a status text and the columnReady flag through setOk or setErrStatus. Slot changes are
 * passed to the table, either as a record update or as a validation while the app runs. stop marks
 * the table for revalidation, and subclasses supply the type string and the value string.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public abstract class sqlColumn
  extends Component
{

  public Buf columnName = new Buf();   ///columnName

  public Buf status = new Buf();   ///status

  public byte columnReady;   ///columnReady

  /**
   * Set by _iInit and start. The first execute while the app runs calls getTable once and then
   * clears it.
   */
  public byte firstStart;

//////////////////////////////////////////////////////////////////////////
// Constants
//////////////////////////////////////////////////////////////////////////

  public static int ERR_NONAME;
  public static int ERR_DUPNAME;
  public static int ERR_XTABLE;
  public static int ERR_NAME_WHITESPACE;

//////////////////////////////////////////////////////////////////////////
// Component Methods
//////////////////////////////////////////////////////////////////////////

  public void start()
  {
    firstStart = 1;
  }

  public void stop()
  {
    // Only sets the parent table's revalidate flag; nothing is validated here.
    sqlTable t = getTable();
    if (t  != null)
    {
      t.revalidate = (byte)1;
    }

  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    if(slot.name == KitConst.str15)
    {
      callUpdateRecord();
    }
    if(slot.name == KitConst.str16)
    {
      // Validation is skipped while the app is not running, so slot edits made then leave the
      // table untouched.
      if (Sys.app.isRunning() == 0)
      {
        return;
      }
      sqlTable o = getTable();
      if (o  != null)
      {
        o.validate();
      }
    }
  }

  public void execute()
  {
    if (Sys.app.isRunning() != 0)
    {
      if (firstStart!=0)
      {
        // The result is discarded; the call matters because a parent that is not an sqlTable sets
        // error -3.
        getTable();
        firstStart = 0;
      }
      return ;
    }

  }

//////////////////////////////////////////////////////////////////////////
// Public Methods
//////////////////////////////////////////////////////////////////////////
  ///validateColumn
  public byte validateColumn()
  {
    byte result = 1;
    // parent holds a component id in its low 16 bits; the mask drops any higher bits before the
    // lookup.
    Component p = Sys.app.lookup(parent & 0xffff);
    if (p  == null)
    {
      setErrStatus(-3,null);
      result = 0;
    }
    else
    {
      if (p.type.is(KitConst.typesqlTable) == 0)
      {
        setErrStatus(-3,null);
        result = 0;
      }
      else
      {
        // Reset to 0 so every failing branch below returns 0; only a passing checkDupColName can
        // make it 1.
        result=0;
        // The name must differ from str14, the same constant that setOk writes as status; an equal
        // name gives error -2.
        if (Str_n.equals(Buf_n.toStr(columnName, Sys.context),KitConst.str14,Sys.context) == 0)
        {
          if (Sqlite3.containWhiteSpace(Buf_n.toStr(columnName, Sys.context)) != 0)
          {
            setErrStatus(-4,null);
            result = 0;
          }
          else
          {
            result = checkDupColName();
            if (result!=0)
            {
              this.setBool(KitConst.slotsqlColumn_columnReady ,(byte)1);
            }
          }
        }
        else
        {
          setErrStatus(-2,null);
        }
      }
    }
    return result;
  }
  ///checkDupColName
  public byte checkDupColName()
  {
    byte result = 1;
    Component p = Sys.app.lookup(parent & 0xffff);
    if (p  != null && p.type.is(KitConst.typesqlTable) != 0)
    {
      // Walks the parent's children by nextSibling ids and skips this component by comparing
      // component names, so a column never matches itself.
      Component c = Sys.app.lookup(p.children & 0xffff);
      while (c  != null)
      {
        if (c.type.is(KitConst.typesqlColumn) != 0 && Str_n.equals(c.name,(name),Sys.context) == 0)
        {
          if (Str_n.equals(Buf_n.toStr(((sqlColumn)c).columnName, Sys.context),Buf_n.toStr(columnName, Sys.context),Sys.context) != 0) 
          {
            // On a duplicate, the status names the sibling component that already uses this column
            // name.
            setErrStatus(-1,((sqlColumn)c).name);
            return 0;
          }
        }
        c = Sys.app.lookup(c.nextSibling & 0xffff);
      }
      status.copyFromStr(KitConst.str14);
      changed(KitConst.slotsqlColumn_status);
    }
    return result;
  }

  public void setOk()
  {
    status.copyFromStr(KitConst.str14);
    changed(KitConst.slotsqlColumn_status);
  }
  ///setErrStatus
	///////////////////////////////////////////////////////////////////////////
	// setErrStatus
	///////////////////////////////////////////////////////////////////////////
  public void setErrStatus(int e, StrRef arg)
  {
    switch (e)
    {
      case -4 :
        status.copyFromStr(KitConst.str22);
        break;
      case -3 :
        status.copyFromStr(KitConst.str21);
        break;
      case -2 :
        status.copyFromStr(KitConst.str20);
        break;
      case -1 :
	    status.copyFromStr(KitConst.str17);
		status.concat(KitConst.str18);
		status.concat(arg);
		status.concat(KitConst.str19);
        break;
      // Unknown codes keep the old status text but still clear columnReady and fire a status
      // change.
      default :
        break;
    }
    this.setBool(KitConst.slotsqlColumn_columnReady ,(byte)0);
    changed(KitConst.slotsqlColumn_status);
  }
  ///callUpdateRecord
	///////////////////////////////////////////////////////////////////////////
	// callUpdateRecord
	///////////////////////////////////////////////////////////////////////////
  public  void callUpdateRecord()
  {
    sqlTable t = getTable();
    // Record updates go to the table only when its isCov returns nonzero.
    if (t  != null&&t.isCov()!=0) t.callUpdateRecord();
  }
  ///getTable
  public  sqlTable getTable()
  {
    Component p = Sys.app.lookup(parent & 0xffff);
    if (p  == null)
    {
      return null;
    }
    else
    {
      // The parent's type must match exactly; otherwise error -3 is set and null is returned.
      if (p.type==KitConst.typesqlTable)
      {
        return (sqlTable)p;
      }
      else
      {
        setErrStatus(-3,null);
        return null;
      }
    }
  }

  public abstract StrRef getTypeStr();

  public abstract StrRef getInStr();

  public StrRef getColName()
  {
	return Buf_n.toStr(columnName, Sys.context);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typesqlColumn;
    // Buffer capacities are 128 for status and 32 for columnName.
    status._iInit(128); //status
    columnReady = 0; //columnReady
    columnName._iInit(32); //columnName
    firstStart = (byte)1;
  }
}
