/*
 * Base for the value columns under a sqlTable. A column is ready only when its parent is a
 * sqlTable, its columnName differs from KitConst.str1, and no sibling sqlColumn uses the same
 * columnName; status text and columnReady show the outcome. Slot changes reach the parent table:
 * the str2 slot starts the update-record path and the str3 slot re-validates the table. start only
 * sets firstStart, and the first execute while the app runs checks the parent. Subclasses supply
 * the value text (getInStr) and type text (getTypeStr) that the table writes.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

/**
* sqlColumn is the base component for sqlTable children. Base component
* for sqlInt, sqlFloat ...
*/
public abstract class sqlColumn extends Component
{


///////////////////////////////////////////////////////////////////////////
// status
///////////////////////////////////////////////////////////////////////////

  /**
  * status of sqlColumn 
  */
  public Buf status = new Buf();  

///////////////////////////////////////////////////////////////////////////
//  ColumnReady
///////////////////////////////////////////////////////////////////////////

 /**
 * This slot indicates if reference and a unique name exists.
 * Name must be unique within a folder for all sqlColumn children
 * @teltariaType Default value is false
 */
   public byte columnReady;   

/////////////////////////////////////////////////////////////////////////
// columnName
/////////////////////////////////////////////////////////////////////////
   
  /**
  * Name of the Column in DB.
  * @teltariaType Column Name.
  */
  public Buf columnName = new Buf();  

  /**
  * FirstStart, if colum start has been called
  */ 
  public byte firstStart;  

/////////////////////////////////////////////////////////////////////////
// actions
/////////////////////////////////////////////////////////////////////////

  public void start()
  {
    // Only marks the column. The parent lookup is put off to the first execute that runs while the
    // app is running.
    firstStart = 1;
  }    
  
  /**
   * Sets the parent table's revalidate flag so the table checks its columns again. When the parent
   * is not a sqlTable, getTable writes the -3 status instead.
   */
  public void stop()
  {
    sqlTable ref = getTable();
    if(ref != null)
       ref.revalidate = 1;           
  }



/////////////////////////////////////////////////////////////////////////
// changed
/////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);

   
    // Slot names are compared by reference against the KitConst strings. Subclasses override
    // callUpdateRecord to add a change threshold.
    if(slot.name == KitConst.str2)
    {         
      callUpdateRecord();
    }    
    // Validation runs only while the app is running, so slot edits made while it is stopped do not
    // trigger it.
    if(slot.name == KitConst.str3)
    {
      if(Sys.app.isRunning() != 0)
      {        
        sqlTable ref = getTable();
        if(ref != null)         
          ref.validate();                  
      }
    }

    
  }


  public void execute()
  {
    if(Sys.app.isRunning() != 0)
    {      
      // getTable is called only for its side effect of writing the -3 status when the parent is
      // not a sqlTable. Clearing firstStart limits this to once after each start or init.
      if(firstStart != 0)
      {
        getTable();      
        firstStart=0;
      }      
    }    
  } 

  public static int ERR_XTABLE;  
  public static int ERR_NONAME; 
  public static int ERR_DUPNAME;
  
  /**
   * Runs the checks in order and stops at the first failure: parent present, parent is a sqlTable,
   * name differs from str1, no duplicate. Each failure goes through setErrStatus, which also
   * clears columnReady. On success a passing duplicate check has already written the ok status,
   * and setBool announces the ready change.
   */
  public byte validateColumn()
  {

    // The component id is taken from the low 16 bits of parent.
    Component component = Sys.app.lookup(parent & 0xffff);
    
    if(component == null)
    {
      setErrStatus(-3,null);
      return 0;
    }

    if(component.type.is(KitConst.typesqlTable) == 0)
    {
      setErrStatus(-3,null);
      return 0;
    }
        
    if(Str_n.equals(Buf_n.toStr(columnName,Sys.context),KitConst.str1,Sys.context) != 0)
    {                      
      setErrStatus(-2,null);
      return 0;
    }
    if(checkDupColName() == 0)
    {
      return 0;
    }                
   
    setBool(KitConst.slotsqlColumn_columnReady,(byte) 1);
    return 1;   
  }  

  /**
   * Walks the parent's children through nextSibling. It skips components that are not sqlColumns
   * and any component with this column's component name, which includes this column itself. It
   * returns 1 when there is no table parent, because validateColumn reports that case. Example:
   * columns a and b both have columnName temp; validating a reaches b and the status names b.
   */
  public byte checkDupColName()
  {
    Component component = Sys.app.lookup(parent & 0xffff);

    if(component == null) return 1;
    if(component.type.is(KitConst.typesqlTable) == 0) return 1;
    
    Component column = Sys.app.lookup(component.children & 0xffff);
    
    while(column != null)
    {
      if(column.type.is(KitConst.typesqlColumn) == 0)
      {
        column = Sys.app.lookup(column.nextSibling & 0xffff);  
        continue;        
      }      
      if(Str_n.equals(column.name,name,Sys.context) != 0)
      {
        column = Sys.app.lookup(column.nextSibling & 0xffff);  
        continue;
      }            
      if(Str_n.equals(Buf_n.toStr(((sqlColumn)column).columnName,Sys.context),Buf_n.toStr(columnName,Sys.context),Sys.context) != 0)
      {
        setErrStatus(-1,((sqlColumn)column).name);
        return 0;
      }
      column = Sys.app.lookup(column.nextSibling & 0xffff);  
    }                
    
    // Reached only when no sibling matched. This replaces any earlier error text with the ok
    // status.
    status.copyFromStr(KitConst.str1);
    changed(KitConst.slotsqlColumn_status);

    return 1;    
  }

  public void setOk()
  {
    status.copyFromStr(KitConst.str1);
    changed(KitConst.slotsqlColumn_status);
  }


  /**
   * Unknown codes leave the status text unchanged but still clear columnReady and announce the
   * status. The name argument is read only for -1, where the message is str4, str5, the other
   * column's name and str6.
   */
  public void setErrStatus(int Status,StrRef name)
  {
    // -3: no parent table, -2: no column name, -1: duplicate column name
    switch (Status)
    {
     
    case -3:
      status.copyFromStr(KitConst.str8);
      break;
    case -2:
      status.copyFromStr(KitConst.str7);
      break;

    case -1:
      status.copyFromStr(KitConst.str4);
      status.concat(KitConst.str5);
      status.concat(name);
      status.concat(KitConst.str6);            
      break;
            
    }

    setBool(KitConst.slotsqlColumn_columnReady,(byte) 0);
    changed(KitConst.slotsqlColumn_status);    
  }

 
   /**
    * Asks the table to update only when the table's isCov returns nonzero. sqlInt and sqlFloat
    * override this to add their covDif check.
    */
   public void callUpdateRecord()
   {    
     sqlTable ref = getTable();
     if(ref == null) return;
     if(ref.isCov() == 0) return;
           
     ref.callUpdateRecord();
   }


   /**
    * Requires the parent's type to be exactly KitConst.typesqlTable, compared by identity. A
    * missing parent returns null without touching status, but a parent of another type also writes
    * the -3 status. Because of this, stop, changed, execute and callUpdateRecord can all set that
    * error.
    */
   public sqlTable getTable()
   {        
     Component component = Sys.app.lookup(parent & 0xffff);   
     if(component == null) return null;
     if(component.type == KitConst.typesqlTable)
        return (sqlTable)component;
     
     setErrStatus(-3,null);
     return null;
   }
     
   public StrRef getColName()
   {
     return Buf_n.toStr(columnName,Sys.context);
   }
    
   
   public abstract StrRef getInStr();
   public abstract StrRef getTypeStr();
   
   
   /**
    * Gives status 128 bytes and columnName 32. firstStart starts at 1 so the first running execute
    * checks the parent.
    */
   public void _iInit()
   {
     super._iInit();
     type = KitConst.typesqlColumn;
     status._iInit(128);
     columnReady = 0;
  
     columnName._iInit(32);
     firstStart = 1;     
   }
   
   

  
}
