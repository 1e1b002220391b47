/*
 * Keeps a plant stage's child components in step with configured totals and, when asked, ranks its
 * flex children into a rotation order. On each throttled execute pass, updateStages adds or
 * removes active, flex, inactive and standby children until their counts match the tot* targets,
 * and the recounted numbers are written back to slots. If rotate is set, the flex children are
 * then given positions ranked by run time or efficiency. During ranking each FlexStage's tpos
 * marks taken positions for checkFlexPos, and resetFlexPos clears it afterwards. start must run
 * before execute, because every child walk goes through the cached app.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Type;

public class Stage
  extends Component
{
  public static StrRef flexTypeRange;
  public static StrRef seqOrderTypeRange;
  public int stageNo;
  public int totActEquip;
  public int totFlexEquip;
  public int totStndbyEquip;
  public int totInactEquip;
  public int noOfActFlxEquip;
  public byte rotRnTime;
  /**
   * Nonzero requests one ranking pass; calcRnTmSeq and calcEffSeq write the slot back to 0.
   */
  public byte rotate;
  /**
   * 0 ranks flex children by rnTime; any other value ranks them by eff.
   */
  public byte flexType;
  /**
   * Used only by efficiency ranking: 0 gives position 1 to the lowest eff, nonzero gives it to the
   * highest.
   */
  public byte orderType;
  public int totEquipOn;
  public int noOfEquip;
  public int activeCnt;
  public int inactiveCnt;
  public int standbyCnt;
  public int flexCnt;
  public byte out;
  public byte debug;
  public int exTime;
  public long executeTime;
  public App app;
  public long lastExecTime;
  public long deltaTime;
  public long startTime;
  
  public void start() {
    // Cached here because every child lookup in this class goes through app.
    app = Sys.app;
  }
  
  
  public void execute()
  {
    long now = Sys_n.ticks(Sys.context);
    deltaTime = (now - lastExecTime);
    
    // run only once every exTime milliseconds
    if (!(deltaTime >= exTime * 1000000L))
    {
      return;
    }
    
    lastExecTime = now;
    
    // With a default target of -1, a count of 0 never matches, so updateStages(type, -1) runs on
    // every pass and removes all children of that type.
    if (!(activeCnt == totActEquip))
    {
      updateStages(KitConst.typeActStage, totActEquip);
    }
    
    if (!(flexCnt == totFlexEquip))
    {
      updateStages(KitConst.typeFlexStage, totFlexEquip);
    }
    
    if (!(inactiveCnt == totInactEquip))
    {
      updateStages(KitConst.typeInactStage, totInactEquip);
    }
    
    if (!(standbyCnt == totStndbyEquip))
    {
      updateStages(KitConst.typeStandbyStage, totStndbyEquip);
    }
    

    // Recounted after the changes above, so the next pass compares the targets against real child
    // counts.
    int activeCount = getChildCnt(KitConst.typeActStage);
    int inactiveCount = getChildCnt(KitConst.typeInactStage);
    int standbyCount = getChildCnt(KitConst.typeStandbyStage);
    int equipCount = getChildCnt(KitConst.typeStgEquip);
    int flexCount = getChildCnt(KitConst.typeFlexStage);
    setInt(KitConst.slotStage_activeCnt, activeCount);
    setInt(KitConst.slotStage_inactiveCnt, inactiveCount);
    setInt(KitConst.slotStage_standbyCnt, standbyCount);
    setInt(KitConst.slotStage_noOfEquip, equipCount);
    
    setInt(KitConst.slotStage_flexCnt, flexCount);
    
    if (!(rotate == 0))
    {
      if (flexType == 0)
      {
        calcRnTmSeq();
      }
      else
      {
        calcEffSeq();
      }
      
      // Clears every tpos so the next ranking pass starts with no position taken.
      resetFlexPos();
    }
    

  }
  

  /**
   * Equipment needed is the active count plus the configured number of active flex units.
   */
  public int getNoEquipReq()
  {
    return activeCnt + noOfActFlxEquip;
  }
  
  public int getStageNumber()
  {
    return stageNo;
  }
  
  /**
   * Walks the sibling chain from the first child id (low 16 bits) until lookup returns null,
   * counting children whose type matches.
   */
  public int getChildCnt(Type type)
  {
    int count = 0;
    
    for (Component child = app.lookup(children & 0xffff); child != null; child = app.lookup(child.nextSibling & 0xffff))
    {
      if (child.type.is(type) != 0)
      {
        count++;
      }
    }
    
    return count;
  }
  
  /**
   * Adds a child only when no component with that name exists yet; if the add fails, the name is
   * printed when debug is on.
   */
  public void addEquip(StrRef equipName, int index, Type type)
  {
    if (lookupByName(equipName) == null)
    {
      if (app.add(this, equipName, type) == null)
      {
        if (debug != 0)
        {
          ((OutStream) Sys.out).print(KitConst.str31).print(equipName).print(KitConst.str32).nl();
        }
            
      }
    }
  }
  


  /**
   * Shared by every Stage instance; _sInit gives it 7 bytes, and nameAct writes into it.
   */
  public static Buf buf1 = new Buf();
  
  public void updateStages(Type type, int size)
  {
    // Any excess removes every child of the type, not just the extras, so the refill below
    // renumbers from 1.
    if (getChildCnt(type) > size) {
      removeChildren(type);
    }
    
    if (getChildCnt(type) < size)
    {
      // Numbering continues after the existing children: with 1 present and size 3, names ending
      // in 2 and 3 are added.
      int i = getChildCnt(type) + 1;
      
      while (!(i >= size + 1))
      {
        buf1.clear();
        
        // The type's name selects the prefix; the prefix plus the index form the child name, built
        // in buf1.
        if (Str_n.equals(type.name, KitConst.str40, Sys.context) != 0)
        {
          setName(KitConst.str41, i);
        }
        
        if (Str_n.equals(type.name, KitConst.str42, Sys.context) != 0)
        {
          setName(KitConst.str43, i);
        }
        
        if (Str_n.equals(type.name, KitConst.str44, Sys.context) != 0)
        {
          setName(KitConst.str45, i);
        }
        
        if (Str_n.equals(type.name, KitConst.str46, Sys.context) != 0)
        {
          setName(KitConst.str47, i);
        }
        
        addEquip(Buf_n.toStr(buf1, Sys.context), -1, type);
        
        i++;
      }
    }
  }
  
  public void removeChildren(Type type)
  {
    for (Component child = app.lookup(children & 0xffff); child != null; child = app.lookup(child.nextSibling & 0xffff))
    {
      if (child.type.is(type) != 0)
      {
        app.remove(child);
      }
    }
  }
  

  public static BufOutStream nameAct = new BufOutStream();
  
  /**
   * Appends to buf1 through nameAct, so the caller must clear buf1 before each name.
   */
  public void setName(StrRef ref, int val)
  {
    nameAct.print(ref);
    nameAct.printInt(val);
  }
  
  /**
   * Example: rnTimes A=5, B=3, C=5 give A count 1 → pos 2, B → pos 1, C count 1 → pos 2 already
   * taken by A's tpos → pos 3.
   */
  public void calcRnTmSeq()
  {
    if (debug != 0) {
      ((OutStream) Sys.out).print(KitConst.str48).printInt(flexCnt).nl();
    }
    
    for (Component comp = app.lookup(children & 0xffff); comp != null; comp = app
      .lookup(comp.nextSibling & 0xffff))
    {
      if (comp.type.is(KitConst.typeFlexStage) != 0)
      {
        StrRef name = ((FlexStage)comp).name;
        int count = 0;
        int rnTime = ((FlexStage)comp).rnTime;
        
        for (Component child = app.lookup(children & 0xffff); child != null; child = app
          .lookup(child.nextSibling & 0xffff))
        {
          if (child.type.is(KitConst.typeFlexStage) != 0)
          {

            // A child with the same name reference as comp is skipped, so comp is never counted
            // against itself.
            if (!(((FlexStage)child).name == name))
            {

              if (((FlexStage)child).rnTime < rnTime) {
                count++;
              }
            }
          }
        }
        for (;;) {
          if (debug != 0)
          {
            ((OutStream) Sys.out).print(KitConst.str49).print(name).print(KitConst.str50).printInt(count + 1).nl();
          }
          

          // Ties in the ranked value land on the same position, so the position moves up until
          // checkFlexPos finds it free.
          if (checkFlexPos(count + 1) == 0) {
            break;
          }
          
          count++;
        }
        
        ((FlexStage)comp).setInt(KitConst.slotFlexStage_pos, count + 1);
        ((FlexStage)comp).setTpos(count + 1);
      }
    }
    // Both flags are cleared, so ranking runs once per request.
    setBool(KitConst.slotStage_rotRnTime, (byte) 0);
    setBool(KitConst.slotStage_rotate, (byte) 0);
  }
  
  public void calcEffSeq() {
    if (debug != 0) {
      ((OutStream) Sys.out).print(KitConst.str51).printInt(flexCnt).nl();
    }
    
    for (Component comp = app.lookup(children & 0xffff); comp != null; comp = app
      .lookup(comp.nextSibling & 0xffff))
    {
      if (comp.type.is(KitConst.typeFlexStage) != 0)
      {
        StrRef name = ((FlexStage)comp).name;
        int count = 0;
        float eff = ((FlexStage)comp).eff;
        
        for (Component child = app.lookup(children & 0xffff); child != null; child = app
          .lookup(child.nextSibling & 0xffff))
        {
          if (child.type.is(KitConst.typeFlexStage) != 0)
          {

            if (!(((FlexStage)child).name == name))
            {

              if (((FlexStage)child).eff < eff) {
                count++;
              }
            }
          }
        }
        

        // Ascending order: the same collision search as run-time ranking.
        if (orderType == 0)
        {
          for (;;) {
            if (debug != 0)
            {
              ((OutStream) Sys.out).print(KitConst.str52).print(name).print(KitConst.str50).printInt(count + 1).nl();
            }
            

            if (checkFlexPos(count + 1) == 0) {
              break;
            }
            
            count++;
          }
          
          ((FlexStage)comp).setInt(KitConst.slotFlexStage_pos, count + 1);
          ((FlexStage)comp).setTpos(count + 1);

        }
        else
        {

          // Descending order maps rank to flexCnt - count, so with flexCnt 3 the lowest eff (count
          // 0) gets 3, and a collision moves the position down.
          for (;;)
          {
            if (debug != 0)
            {
              ((OutStream) Sys.out).print(KitConst.str52).print(name).print(KitConst.str50).printInt(flexCnt + 1 - (count + 1)).nl();
            }
            

            if (checkFlexPos(flexCnt + 1 - (count + 1)) == 0) {
              break;
            }
            
            count++;
          }
          
          ((FlexStage)comp).setInt(KitConst.slotFlexStage_pos, flexCnt + 1 - (count + 1));
          ((FlexStage)comp).setTpos(flexCnt + 1 - (count + 1));
        }
      }
    }
    
    // Only rotate is cleared here; rotRnTime keeps its value.
    setBool(KitConst.slotStage_rotate, (byte) 0); }
  
  /**
   * Returns the equipNo of the flex child at pos, or -1 if no flex child has that position.
   */
  public int getFlexEqId(int pos) { for (Component comp = app.lookup(children & 0xffff); comp != null; comp = app
      .lookup(comp.nextSibling & 0xffff))
    {
      if (comp.type.is(KitConst.typeFlexStage) != 0)
      {
        if (((FlexStage)comp).pos == pos)
        {
          if (debug != 0) {
            ((OutStream) Sys.out).print(KitConst.str53).printInt(pos).nl();
          }
          
          return ((FlexStage)comp).equipNo;
        }
      }
    }
    
    if (debug != 0) {
      ((OutStream) Sys.out).print(KitConst.str54).printInt(pos).nl();
    }
    return -1;
  }
  
  /**
   * Returns 1 if any flex child already holds tpos equal to pos, else 0; this is only meaningful
   * after resetFlexPos has cleared earlier markers.
   */
  public byte checkFlexPos(int pos)
  {
    for (Component comp = app.lookup(children & 0xffff); comp != null; comp = app
      .lookup(comp.nextSibling & 0xffff))
    {
      if (comp.type.is(KitConst.typeFlexStage) != 0)
      {
        if (((FlexStage)comp).tpos == pos)
        {
          return 1;
        }
      }
    }
    return 0;
  }
  
  public void resetFlexPos()
  {
    for (Component comp = app.lookup(children & 0xffff); comp != null; comp = app
      .lookup(comp.nextSibling & 0xffff))
    {
      if (comp.type.is(KitConst.typeFlexStage) != 0)
      {
        ((FlexStage)comp).resetTpos();
      }
    }
  }
  


  /**
   * Totals start at -1 and counts at 0, so the first pass treats every type as mismatched; exTime
   * 10000 sets the throttle period.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeStage;
    stageNo = -1;
    totActEquip = -1;
    totFlexEquip = -1;
    totStndbyEquip = -1;
    totInactEquip = -1;
    noOfActFlxEquip = 0;
    rotRnTime = 0;
    rotate = 0;
    flexType = 0;
    orderType = 0;
    totEquipOn = -1;
    noOfEquip = 3;
    activeCnt = 0;
    inactiveCnt = 0;
    standbyCnt = 0;
    flexCnt = 0;
    
    out = 0;
    exTime = 10000;
    lastExecTime = 0L;
    deltaTime = 0L;
    startTime = 0L;
  }
  
  public static void _sInit()
  {
    // Must run before any setName call, because nameAct writes into buf1.
    buf1._iInit(7);
    nameAct._iInit(buf1);
  }
}
