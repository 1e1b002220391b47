/*
 * Sequences plant equipment in numbered stages: on each throttled execute it keeps its Stage and
 * Equip children matched to the configured counts, then switches on the equipment of the requested
 * stage and switches off the rest. Children are kept in a sibling list reached through app.lookup,
 * and every helper walks that list from the first child. setStages is the core step. It marks the
 * current stage's equipment with actCurStg, fills in for out-of-service units from flex and then
 * standby entries, and finally clears presentValue on unmarked equipment. The chckOos/chkOoS pair
 * holds back a retry after a stage could not reach its required equipment count.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Type;

public class PlSeq extends Component
{         

////////////////////////////////////////////////////////////////
// Runtime
////////////////////////////////////////////////////////////////
  
  public App app;

////////////////////////////////////////////////////////////////
// Overrides
////////////////////////////////////////////////////////////////
    
  public void start()
  {
     // Sets the started flag and caches the application, which every child walk uses, so execute
     // and the helpers need start to have run first.
     setBool(KitConst.slotPlSeq_plantStarted,(byte)1);
     app = Sys.app;   
  }
  
  public void execute()
  {
    // Execution period is in milliseconds and is clamped to at least 2000, whatever is configured.
    if ((exTime < 2000))
    {
       setInt(KitConst.slotPlSeq_exTime,2000);
    }  
    
    // exTime is scaled by 1,000,000 to compare with the tick delta; with exTime 5000 the body runs
    // only once 5,000,000,000 ticks have passed since lastExecTime.
    long ticks = Sys_n.ticks(Sys.context);
    deltaTime = ticks - lastExecTime;
    if (deltaTime < ((long)exTime*(long)1000000)) return;
    lastExecTime = ticks;
   
    // Counts are refreshed before the config checks so the comparisons below see the current
    // children.
    setInt(KitConst.slotPlSeq_totalStages,getChildCnt(KitConst.typeStage));
    setInt(KitConst.slotPlSeq_totalEquip,getChildCnt(KitConst.typeEquip));
    
    // A config request stays set until the child count matches, so a resize that falls short is
    // retried on the next run.
    if (updateStageConfig != 0) {
      if (noOfStages != totalStages ) {
        updateStages(KitConst.typeStage,noOfStages);
      }
      else setBool(KitConst.slotPlSeq_updateStageConfig,(byte)0);
    }
    if (updateEquipConfig != 0) {
      if (noOfEquip != totalEquip) {
        updateStages(KitConst.typeEquip,noOfEquip);      
      }
      else setBool(KitConst.slotPlSeq_updateEquipConfig,(byte)0);
    }
    // The flag is cleared inside updateEqRnTm, so this refresh runs once per request.
    if (updateFlexStages != 0) {
      updateEqRnTm();
    }
    // Disabled still drives outputs: setDisabled clears every stage and applies stage 0.
    if (enable == 0)
    {
      setDisabled();
      return;
    }
       
    // numStagesOn is the stage number of the last active stage, not a count; numEquipReq comes
    // from the requested stage's own requirement.
    setInt(KitConst.slotPlSeq_numStagesOn,getStageOn());
    setInt(KitConst.slotPlSeq_numStagesReq, stagesReq);
    setInt(KitConst.slotPlSeq_numEquipOn, getEquipOn());
    setInt(KitConst.slotPlSeq_numEquipReq, getEquipReq(stagesReq));
  
    // Restaging happens only while the gate is open; otherwise each mismatched run moves chkOoS
    // one step toward reopening it.
    if (numStagesOn != stagesReq || numEquipOn != numEquipReq) {
      if (chckOos != 0) {
          setStages(stagesReq);
      }
      else chkOoS++;
    }
    // Re-read after setStages so the reported values match what was just applied.
    setInt(KitConst.slotPlSeq_numStagesOn,getStageOn());
    setInt(KitConst.slotPlSeq_numEquipOn, getEquipOn());
    // After five blocked runs the gate reopens; setStages closes it again and zeroes the counter
    // when it still cannot meet the requirement.
    if (chkOoS >= 5) chckOos = (byte)1;
  }
      
  /**
   * Applies one stage by matching stageNo. Active entries of that stage are switched on when in
   * service. Each out-of-service unit raises oosCnt, the number of replacements still owed, which
   * flex and then standby entries try to cover. Every other stage gets out 0.
   */
  public void setStages(int stageNo) 
  {
    Component equip;
    Stage stage;
    int stageCnt = 0;
    int oosCnt = 0, onCnt = 0,stai = 0, qq,lastEq = 0;  //onCnt - number of equipment turned ON
    // The low 16 bits of children and nextSibling hold the child ids used for lookup.
    Component child = app.lookup(children & 0xffff);
    while (child != null)
    {
      if (child.type.is(KitConst.typeStage) != 0)
      {
        stage = (Stage)child;
        if (stage.stageNo == stageNo)
        {
          // Clears every actCurStg first, so only equipment picked for this stage stays on after
          // updInactEq.
          rstInactEq();
          // stai is the number of flex slots in the stage and qq how many of them should run.
          stai = stage.flexCnt; 
          stgOoS = 0;
          qq = stage.noOfActFlxEquip;
          
          if (debug != 0 ) Sys.out.print(KitConst.str8).printInt(stageNo).print(KitConst.str9).printInt(qq).nl();
          Component c = app.lookup(stage.children & 0xffff); 
          while (c != null)
          { 
            if (c.type.is(KitConst.typeActStage) != 0)
            {
              StgEquip stgEquip = (StgEquip)c;
              equip = getEquipId(stgEquip.equipNo);
              if (equip != null) 
              {
                // Equipment is on only while in service; an out-of-service unit is forced off and
                // counted as owed.
                if (((Equip)equip).outOfService == 0 )
                {
                  ((Equip)equip).presentValue = 1;
                  ((Equip)equip).actCurStg = 1;
                  onCnt++; 
                  if (debug != 0)Sys.out.print(KitConst.str10).printInt(((Equip)equip).equipNo).nl();
                }  
                else 
                {
                  ((Equip)equip).presentValue = 0;
                  ((Equip)equip).actCurStg = 0;
                  oosCnt++;
                  stgOoS++;
                  if (debug != 0 )Sys.out.print(KitConst.str11).printInt(((Equip)equip).equipNo).nl();
                }
              }
              else 
                if (debug != 0 )Sys.out.print(KitConst.str12).printInt(stgEquip.equipNo).nl();
            }
            c = app.lookup(c.nextSibling & 0xffff);
          }
          //look for equipment that has to be turned on and off for flex staging
          if (stai > 0 )//stage has flex equipment
          {
            if (debug != 0 )Sys.out.print(KitConst.str13).printInt(qq).nl();
            
            boolean flg = true;
            // noFlexEqOff is the number of spare flex slots; up to that many flex failures are
            // absorbed without adding to oosCnt.
            int noFlexEqOff = stai - qq,noFlxOn=0;
            int flexStatOn = 0;
            int l = 1;
            
            while (flg)
            {
              // Keeps starting flex units until qq run, then keeps going while replacements are
              // owed and slots remain. With stai 4, qq 2 and one failed active unit (oosCnt 1),
              // slots 1 to 3 start, the third repays the debt and the loop stops at slot 4.
              if ((noFlxOn < qq ) || ((oosCnt > 0) && (noFlxOn < stai))) //failed to stage in enough
              { 
                int fe = stage.getFlexEqId(l);
                equip = getEquipId(fe);
                if (debug != 0 )Sys.out.print(KitConst.str14).printInt(l).print(KitConst.str15).printInt(stai).print(KitConst.str16).printInt(onCnt).print(KitConst.str17).printInt(noFlexEqOff).print(KitConst.str18).printInt(oosCnt).nl();
                if (equip != null) 
                {
                  if (((Equip)equip).outOfService == 0 )
                  {
                    // A flex unit started beyond the qq quota stands in for a failed unit, so one
                    // owed replacement is cleared.
                    if (noFlxOn >= qq) oosCnt--; //equipment previously OoS not needed anymore
                    ((Equip)equip).presentValue = 1;
                    ((Equip)equip).actCurStg = 1;
                    noFlxOn++;
                    onCnt++;
                    lastEq = fe;
                    if (debug != 0)Sys.out.print(KitConst.str19).nl();
                  }  
                  else 
                  {
                    ((Equip)equip).presentValue = 0;
                    ((Equip)equip).actCurStg = 0;
                    flexStatOn++;
                    // Flex failures within the spare count are absorbed; only those beyond it
                    // raise oosCnt.
                    if (flexStatOn > noFlexEqOff) 
                    {
                      oosCnt++;
                    }  
                    stgOoS++;
                    if (debug != 0 )Sys.out.print(KitConst.str20).printInt(oosCnt).nl();
                  }
                }
                else 
                {
                  if (debug != 0 )Sys.out.print(KitConst.str21).printInt(l).nl();  
                }    
            
              }
              else //leave OoS equipment that was not needed
              {
                flg = false;
                break;
              }
              l++;
              if (l > stai) flg = false;
            }
            // The last flex unit started is reported as the next to stop for rotation, or 0 if
            // none started.
            setInt(KitConst.slotPlSeq_nextEquipOff,lastEq); //indicate next equip to be off for rotation
            // Skips the started and failed slots to name the next flex id to start; with nothing
            // left the slot is 0.
            if (noFlxOn < (stai - stgOoS) ) setInt(KitConst.slotPlSeq_nextEquipOn,stage.getFlexEqId(noFlxOn + stgOoS + 1));
            else setInt(KitConst.slotPlSeq_nextEquipOn,0);
          }   //finished flex equip
          
          //now check standbys
          c = app.lookup(stage.children & 0xffff); 
          
          while (c != null)
          { 
            if (debug != 0 )Sys.out.print(KitConst.str22).printInt(oosCnt);
            // Standbys are used only while replacements are still owed.
            if (oosCnt == 0) break;
            if (c.type.is(KitConst.typeStandbyStage) != 0)
            {
              StgEquip stgEquip = (StgEquip)c;
              equip = getEquipId(stgEquip.equipNo);
              if (equip != null) 
              {
                if (((Equip)equip).outOfService == 0 )
                { 
                  ((Equip)equip).presentValue = 1;
                  ((Equip)equip).actCurStg = 1;
                  onCnt++; 
                  oosCnt--;
                  if (debug != 0 )Sys.out.print(KitConst.str23).nl();
                }  
                else {
                  ((Equip)equip).presentValue = 0;
                  ((Equip)equip).actCurStg = 0;
                  if (debug != 0 )Sys.out.print(KitConst.str24).nl();
                }  
              }
              else if (debug != 0 )Sys.out.print(KitConst.str25).printInt(stgEquip.equipNo).nl();
            }
            c = app.lookup(c.nextSibling & 0xffff);
          }

          // Any equipment not marked for this stage now gets presentValue 0.
          updInactEq();
          
          stage.setBool(KitConst.slotStage_out,(byte)1);
        }  
        else stage.setBool(KitConst.slotStage_out,(byte)0);
      }
      stageCnt++;
      child = app.lookup(child.nextSibling & 0xffff);
    }
    // Falling short of the stage requirement closes the retry gate, so execute waits five runs
    // before calling setStages again.
    if (onCnt < getEquipReq(stageNo)) {
      chckOos = 0;
      chkOoS = 0;
    }  
    if (debug != 0 )Sys.out.print(KitConst.str26).nl();
  }
  
  /**
   * Copies each flex entry's equipment run time and efficiency into that entry, then asks every
   * stage to rotate; missing equipment is skipped.
   */
  public void updateEqRnTm() {
    int i = 0;
    Component child, rcht;
    child = app.lookup(children & 0xffff);
    Equip equip;
    while (child != null)
    {
      if (child.type.is(KitConst.typeStage) != 0)
      {
        rcht = app.lookup(child.children & 0xffff);
        while (rcht != null) {
          if (rcht.type.is(KitConst.typeFlexStage) != 0) {
             equip = getEquipId(((StgEquip)rcht).equipNo);
            if (equip != null) 
            {
              ((FlexStage)rcht).setInt(KitConst.slotFlexStage_rnTime, equip.getRunTime()); 
              ((FlexStage)rcht).setFloat(KitConst.slotFlexStage_eff, equip.getEff()); 
            }  
            else if (debug != 0 )Sys.out.print(KitConst.str27).printInt(((StgEquip)rcht).equipNo).nl();
          }
          rcht = app.lookup(rcht.nextSibling & 0xffff);
        } 
      }
      child = app.lookup(child.nextSibling & 0xffff);
    }
    setBool(KitConst.slotPlSeq_updateFlexStages,(byte)0);   
    setStageRotate();
    
  }
  
  /**
   * Returns the stageNo of the last stage in child order whose out is set, or 0 when none is.
   */
  public int getStageOn()
  {
    int stg = 0;
    Component stages = app.lookup(children & 0xffff);
    while (stages != null)
    {
      if (stages.type.is(KitConst.typeStage) != 0 )
      {
        if (((Stage)stages).out != 0) stg = ((Stage)stages).stageNo;
      }  
      stages = app.lookup(stages.nextSibling & 0xffff);
    }
    return stg;    
  }
  
  /**
   * Sets the rotate slot on every Stage child.
   */
  public void setStageRotate()
  {
    
    Component stg = app.lookup(children & 0xffff);
    int cnt = 0;
    while (stg != null)
    {
      if (stg.type.is((KitConst.typeStage)) != 0 )
      {
          ((Stage)stg).setBool(KitConst.slotStage_rotate,(byte)1);
      }  
      stg = app.lookup(stg.nextSibling & 0xffff);
    }
    return;
  }
  
  public int getStageReq()
  {
    return stagesReq;
  }
    
  /**
   * Counts Equip children whose out equals 1.
   */
  public int getEquipOn()
  {
    Component stages = app.lookup(children & 0xffff);
    int eqOnCnt = 0;

    while (stages != null)
    {
      if (stages.type.is(KitConst.typeEquip) != 0 )
      {
        if (((Equip)stages).out == 1 ) eqOnCnt++;
      }  
      stages = app.lookup(stages.nextSibling & 0xffff);
    }
    return eqOnCnt;
  }
  
  /**
   * Must run before marking a stage's equipment; it only clears marks and does not change
   * presentValue.
   */
  public void rstInactEq()
  {
    Component stages = app.lookup(children & 0xffff);
    while (stages != null)
    {
      if (stages.type.is(KitConst.typeEquip) != 0 )
      {
        ((Equip)stages).actCurStg = 0;
        if ( debug != 0)Sys.out.print(KitConst.str28).printInt(((Equip)stages).equipNo).nl();
      }  
      stages = app.lookup(stages.nextSibling & 0xffff);
    }
  }
  
  /**
   * Switches off only unmarked equipment and leaves the on state of marked units as it is.
   */
  public void updInactEq()
  {
    Component stages = app.lookup(children & 0xffff);
    while (stages != null)
    {
      if (stages.type.is(KitConst.typeEquip) != 0 )
      {
        if (((Equip)stages).actCurStg == 0 )
        {
          ((Equip)stages).presentValue = 0;
        }
        if ( debug != 0)Sys.out.print(KitConst.str29).printInt(((Equip)stages).equipNo).nl();
      }  
      stages = app.lookup(stages.nextSibling & 0xffff);
    }
  }
  
  /**
   * Returns the requirement of the last stage whose stageNo matches, or 0 if there is none.
   */
  public int getEquipReq(int stage)
  {
    int eqReq = 0;
    Component c = app.lookup(children & 0xffff);
    while (c != null)
    {
      if (c.type.is(KitConst.typeStage) != 0)
      {
        if (((Stage)c).stageNo == stage)
        {
          eqReq = ((Stage)c).getNoEquipReq();
        }
      }
      c=app.lookup(c.nextSibling & 0xffff);
    }
    return eqReq;
  }
    
  public void setDisabled()
  {
    Component c = app.lookup(children & 0xffff);
    while (c != null)
    {
      if (c.type.is(KitConst.typeStage) != 0)
      {
        ((Stage)c).setBool(KitConst.slotStage_out,(byte)0);
      }
      c=app.lookup(c.nextSibling & 0xffff);
    }
    // Stage 0 is then applied, so a stage numbered 0, as updateStages creates, decides what runs
    // while disabled.
    setStages(0);
  }
  
  /**
   * Counts children whose type matches type, through Type.is.
   */
  public int getChildCnt(Type type)
  {
    Component c;
    int cnt = 0;
    c = app.lookup(children & 0xffff);
    while (c != null)
    {
      if (c.type.is(type) != 0 )
      cnt++;
      c = app.lookup(c.nextSibling & 0xffff);
    }
    return cnt;
  }
  
  /**
   * Linear search by equipNo; returns the first match or null.
   */
  public Equip getEquipId(int eq)
  {
    Component c = app.lookup(children & 0xffff);
    while (c != null)
    {
      if (c.type.is(KitConst.typeEquip) != 0 )
      {
        if(((Equip)c).equipNo == eq)
        {
          return (Equip)c;
        }
      }
      c = app.lookup(c.nextSibling & 0xffff);
    }
    return null;
  }
  
  /**
   * Adds a child only if the name is free. The type name picks the branch, equipment or stage, and
   * addr becomes its equipNo or stageNo. Failures are printed, not thrown.
   */
  public void addStage(StrRef name, int addr, Type typeInfo)
  {
    if (lookupByName(name) == null)
    {
      if  (Str_n.equals(typeInfo.name,KitConst.str30,Sys.context) != 0) { 
        Component comp = (Equip)app.add(this, name, typeInfo);
        if (comp == null) Sys.out.print(KitConst.str31).print(name).print(KitConst.str32).nl(); 
        else  {
          comp.setInt(KitConst.slotEquip_equipNo,addr);
          if (debug != 0 ) Sys.out.print(KitConst.str33).print(name).print(KitConst.str34).printInt(addr).nl();
        }  
      }  
      else if  (Str_n.equals(typeInfo.name,KitConst.str35,Sys.context) != 0) { 
         Component comp = (Stage)app.add(this, name, typeInfo);
        if (comp == null) Sys.out.print(KitConst.str31).print(name).print(KitConst.str32).nl();
        else  {
          comp.setInt(KitConst.slotStage_stageNo,addr);
          if (debug != 0 ) Sys.out.print(KitConst.str33).print(name).print(KitConst.str36).printInt(addr).nl();
        } 
      }
    }  
  }  

  /**
   * Resizes children of one type to cnt. Too many removes all of that type, and the second check
   * then rebuilds from empty. Stages are numbered from 0, equipment from 1: growing from 2 to 4
   * adds stages 2 and 3 but equipment 3 and 4.
   */
  public void updateStages(Type slotType, int cnt) {
    int j;
    if (debug != 0 ) Sys.out.print(KitConst.str37).print(slotType.name).print(KitConst.str36).printInt(cnt).nl();
    //if more equip than desired number
    if (getChildCnt(slotType) > cnt)
    { 
      removeChildren(slotType);
      if (debug != 0 ) Sys.out.print(KitConst.str38).printInt(cnt).nl();
    }  
     
    //if fewer equip than desired number
    if (getChildCnt(slotType) < cnt)
    {
      for (j= getChildCnt(slotType) + 1; j < cnt + 1; j++)
      {
        // The shared name buffer is cleared so each name holds one prefix and number.
        buf1.clear();
        if  (Str_n.equals(slotType.name, KitConst.str35, Sys.context) != 0) {     
          // Builds the name as the type prefix followed by the number in buf1, then adds it under
          // that name.
          setName(KitConst.str35,j-1);
          addStage(Buf_n.toStr(buf1, Sys.context),j-1,slotType );
          if (debug != 0 ) Sys.out.print(KitConst.str37).print(slotType.name).print(KitConst.str39).printInt(j-1).nl();
        }
        else if  (Str_n.equals(slotType.name, KitConst.str30, Sys.context) != 0) {
          setName(KitConst.str30,j);
          addStage(Buf_n.toStr(buf1, Sys.context),j,slotType );
          if (debug != 0 ) Sys.out.print(KitConst.str37).print(slotType.name).print(KitConst.str39).printInt(j).nl();
        }
      } 
    }
                 
  }
           
  /**
   * Removes every child of the given type while walking the sibling list.
   */
  public void removeChildren(Type type) {
    Component c;
    c = app.lookup(children & 0xffff);
    while (c != null)
    {
      if (c.type.is(type) != 0 ) {
        app.remove(c);
      }  
      c = app.lookup(c.nextSibling & 0xffff);
    }
  }
  
  /**
   * Appends to the shared buffer through nameAct; callers clear buf1 first.
   */
  public void setName(StrRef name,int num)
  {
    nameAct.print(name);
    nameAct.printInt(num);
  }
  
  /**
   * Action entry points only set flags or forward; the resize itself happens on the next execute.
   */
  public void updateAppStages() {
    setBool(KitConst.slotPlSeq_updateStageConfig,(byte)1);    
  }

  public void updateAppEquip() {
    setBool(KitConst.slotPlSeq_updateEquipConfig,(byte)1);    
  }
  
  public void updateFlexValues() {
    updateEqRnTm();    
  }
  
  /**
   * Applies a stage at once, bypassing the execute throttle and the retry gate.
   */
  public void invokeSetStages(int stage) {
    setStages(stage);    
  }

  // slot defaults
  public void _iInit()
  {
    // The defaults are four stages, three units, enabled, a 5000 ms period and an open retry gate.
    super._iInit();
    type = KitConst.typePlSeq;
    enable = 1;
    noOfStages = 4;
    noOfEquip = 3;
    stagesReq = 0;
    numStagesOn = 0;
    numStagesReq = 0;
    numEquipOn = 0;
    numEquipReq = 0;
    nextEquipOn = 0;
    nextEquipOff = 0;
    runCalcPeriod = 15;
    updateStageConfig = 0;
    updateEquipConfig = 0;
    updateFlexStages = 0;
    exTime = 5000;
    lastExecTime = 0L;
    deltaTime = 0L;
    plantStarted = 0;
    stgOoS = 0;
    chckOos = 1;
    chkOoS = 0;
  }

  /**
   * The name buffer has capacity 7 and is shared by every instance through nameAct.
   */
  public static void _sInit()
  {
    buf1._iInit(7);
    nameAct._iInit(buf1);
  }
    
////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////
  
  public byte enable;               

  /**
   * Wanted stage count; execute resizes the children toward it when updateStageConfig is set.
   */
  public int noOfStages;             

  public int noOfEquip;             

  public int totalStages;             

  public int totalEquip;             

  public int stagesReq;             

  public int numStagesOn;             

  public int numStagesReq;             

  public int numEquipOn;             

  public int numEquipReq;             

  public int nextEquipOn;             

  public int nextEquipOff;             

  public int runCalcPeriod;             

  public byte updateStageConfig;               

  public byte updateEquipConfig;               

  public byte updateFlexStages;               

  public byte debug;               

  /**
   * Execution period in milliseconds, kept at 2000 or more by execute.
   */
  public int exTime;             

  public long executeTime;             

  public long lastExecTime;             

  public long deltaTime;             

  public byte plantStarted;               

  /**
   * Out-of-service units met in the current stage, over both active and flex entries.
   */
  public int stgOoS;             

  /**
   * Retry gate: nonzero lets execute call setStages.
   */
  public byte chckOos;               

  /**
   * Runs counted while the gate is closed; the gate reopens at 5.
   */
  public int chkOoS;             

  public static Buf buf1 = new Buf();     
  public static BufOutStream nameAct = new BufOutStream();     
 }
