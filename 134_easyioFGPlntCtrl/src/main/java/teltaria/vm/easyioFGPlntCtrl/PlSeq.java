/*
 * Sequences a plant's equipment by stage number, using the Stage and Equip components found among
 * its own children. start creates two default stages. Each throttled execute publishes stage and
 * equipment counts and calls setStages when the requested and running figures disagree. changed
 * does the same at once when stagesReq is written. setStages turns on the Stage whose stageNo
 * matches the request and clears the others. Through that stage's entries it switches Equip
 * components on or off, and standby units fill in for out-of-service active ones.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Type;

public class PlSeq extends Component
{

  public void start()
  {
    {
      // Flags the plant as started, then makes sure two Stage children exist with stage numbers 1
      // and 888. addStage skips a name that is already present, so a restart does not add
      // duplicates.
      setBool(KitConst.slotPlSeq_plantStarted, (byte)1);
      app = Sys.app;
      addStage(KitConst.str0, 1, KitConst.typeStage);
      addStage(KitConst.str1, 888, KitConst.typeStage);
      return;
    }
  }

  public void execute()
  {
    {
      // Does nothing while the app is not running, so no outputs are written during startup or
      // shutdown.
      if((app.isRunning() ^ 1) != 0)
        return;
      long time = Sys_n.ticks(Sys.context);
      deltaTime = time - lastExecTime;
      // Throttle: the method returns until executeTime ticks have passed since the last run.
      // lastExecTime only moves forward when a run actually goes ahead.
      if((deltaTime < executeTime ? 1 : 0) != 0)
        return;
      lastExecTime = time;
      // With enable cleared, every stage output is switched off and the published counts are left
      // as they were.
      if((enable ^ 1) != 0)
      {
        setDisabled();
        return;
      }
      // The count excludes one Stage child; with three Stage children it publishes 2.
      setInt(KitConst.slotPlSeq_totalStages, getChildCnt(KitConst.typeStage) - 1);
      setInt(KitConst.slotPlSeq_numStagesOn, getStageOn());
      setInt(KitConst.slotPlSeq_numStagesReq, stagesReq);
      setInt(KitConst.slotPlSeq_numEquipOn, getEquipOn());
      // The equipment required is the activeCnt of the Stage whose stageNo equals stagesReq, or 0
      // when no stage matches.
      setInt(KitConst.slotPlSeq_numEquipReq, getEquipReq(stagesReq));
      // Re-applies the requested stage when the figures disagree. For example, numEquipOn 2
      // against numEquipReq 3 calls setStages(stagesReq), so the equipment assignment is worked
      // out again.
      if((numStagesReq != stagesReq ? 1 : 0) != 0 || (numEquipOn != numEquipReq ? 1 : 0) != 0)
        setStages(stagesReq);
      // Published again because setStages may just have changed which stage has its output set.
      setInt(KitConst.slotPlSeq_numStagesOn, getStageOn());
      return;
    }
  }

  public void changed(Slot slot)
  {
    {
      // A new stage request takes effect immediately instead of waiting for the next execute
      // period.
      if((slot == KitConst.slotPlSeq_stagesReq ? 1 : 0) != 0)
        setStages(stagesReq);
      super.changed(slot);
      return;
    }
  }

  /**
   * Only the Stage whose stageNo equals stgno gets out set and has its equipment entries applied;
   * every other Stage has out cleared. Equipment referenced only by non-matching stages keeps its
   * presentValue.
   */
  public void setStages(int stgno)
  {
    {
      Component comp = null;
      Component eptr = null;
      int cnt2 = 0;
      int numActStages = 0;
      int numActEquip = 0;
      int numSetEquip = 0;
      int numSetEquip2 = 0;
      // component ids are unsigned 16-bit values
      for(comp = app.lookup(children & 0xffff); (comp != null ? 1 : 0) != 0; comp = app.lookup(comp.nextSibling & 0xffff))
      {
        if(comp.type.is(KitConst.typeStage) != 0)
          if((((Stage)comp).stageNo == stgno ? 1 : 0) != 0)
          {
            // First pass over the matching stage's entries: active and inactive entries set
            // presentValue on the Equip with the same equipNo, looked up among this component's
            // direct children.
            for(eptr = app.lookup(comp.children & 0xffff); (eptr != null ? 1 : 0) != 0; eptr = app.lookup(eptr.nextSibling & 0xffff))
            {
              if(eptr.type.is(KitConst.typeActStage) != 0)
              {
                numActStages++;
                Equip equ1 = getEquipId(((StgEquip)eptr).equipNo);
                if((equ1 != null ? 1 : 0) != 0)
                {
                  numActEquip++;
                  // Active equipment that is in service is switched on. Equipment that is out of
                  // service is switched off and counted in numSetEquip2 as a vacancy for the
                  // standby pass.
                  if((equ1.outOfService ^ 1) != 0)
                  {
                    ((Component) (equ1)).setBool(KitConst.slotEquip_presentValue, (byte)1);
                    numSetEquip++;
                  } else
                  {
                    ((Component) (equ1)).setBool(KitConst.slotEquip_presentValue, (byte)0);
                    numSetEquip2++;
                  }
                } else
                {
                  // An entry that names no existing Equip prints a message and is otherwise
                  // skipped.
                  Sys.out.print(KitConst.str2);
                }
                continue;
              }
              // Inactive entries switch their equipment off whether or not it is in service.
              if(eptr.type.is(KitConst.typeInactStage) != 0)
              {
                Equip equ2 = getEquipId(((StgEquip)eptr).equipNo);
                if((equ2 != null ? 1 : 0) != 0)
                {
                  equ2.setBool(KitConst.slotEquip_presentValue, (byte)0);
                  continue;
                }
                Sys.out.print(KitConst.str2);
              }
            }

            // standby equipment replaces active equipment that is out of service
            for(eptr = app.lookup(comp.children & 0xffff); (eptr != null ? 1 : 0) != 0; eptr = app.lookup(eptr.nextSibling & 0xffff))
              if(eptr.type.is(KitConst.typeStandbyStage) != 0)
              {
                Equip equ = getEquipId(((StgEquip)eptr).equipNo);
                if((equ != null ? 1 : 0) != 0)
                {
                  // Each in-service standby unit takes one vacancy, in child order. For example,
                  // with two active units of which one is out of service, numSetEquip2 is 1: the
                  // first in-service standby is switched on and every later standby is switched
                  // off.
                  if((equ.outOfService ^ 1) != 0 && (numSetEquip2 > 0 ? 1 : 0) != 0)
                  {
                    ((Component) (equ)).setBool(KitConst.slotEquip_presentValue, (byte)1);
                    numSetEquip++;
                    numSetEquip2--;
                  } else
                  {
                    ((Component) (equ)).setBool(KitConst.slotEquip_presentValue, (byte)0);
                  }
                } else
                {
                  Sys.out.print(KitConst.str2);
                }
              }

            ((Stage)comp).setBool(KitConst.slotStage_out, (byte)1);
          } else
            ((Stage)comp).setBool(KitConst.slotStage_out, (byte)0);
        cnt2++;
      }

      // Diagnostic counts: active entries found in the matching stage, and how many of them
      // resolved to an Equip.
      setInt(KitConst.slotPlSeq_testInt0, numActStages);
      setInt(KitConst.slotPlSeq_testInt1, numActEquip);
      return;
    }
  }

  /**
   * Returns the stageNo of the last Stage in sibling order whose out is set, or 0 when none is
   * set.
   */
  public int getStageOn()
  {
    Component comp = app.lookup(children & 0xffff);
    int stage = 0;
    do
    {
      if((comp != null ? 1 : 0) == 0)
        break;
      if(comp.type.is(KitConst.typeStage) != 0 && ((Stage)comp).out != 0)
        stage = ((Stage)comp).stageNo;
      comp = app.lookup(comp.nextSibling & 0xffff);
    } while(true);
    return stage;
  }

  public int getStageReq()
  {
    return stagesReq;
  }

  /**
   * Counts direct Equip children whose out equals 1; Equip components nested deeper are not
   * counted.
   */
  public int getEquipOn()
  {
    Component comp = app.lookup(children & 0xffff);
    int equip = 0;
    do
    {
      if((comp != null ? 1 : 0) == 0)
        break;
      if(comp.type.is(KitConst.typeEquip) != 0)
      {
        boolean on = ((Equip)comp).out == 1;
        if(on)
          equip++;
      }
      comp = app.lookup(comp.nextSibling & 0xffff);
    } while(true);
    return equip;
  }

  /**
   * Walks all Stage children and keeps the activeCnt of the last one matching stgno; the result is
   * 0 when none matches.
   */
  public int getEquipReq(int stgno)
  {
    Component comp = app.lookup(children & 0xffff);
    int equip = 0;
    do
    {
      if((comp != null ? 1 : 0) == 0)
        break;
      if(comp.type.is(KitConst.typeStage) != 0 && (((Stage)comp).stageNo == stgno ? 1 : 0) != 0)
        equip = ((Stage)comp).activeCnt;
      comp = app.lookup(comp.nextSibling & 0xffff);
    } while(true);
    return equip;
  }

  /**
   * Clears every stage output, then calls setStages(0), which applies the equipment of a Stage
   * numbered 0 if one exists.
   */
  public void setDisabled()
  {
    Component comp = app.lookup(children & 0xffff);
    do
    {
      if((comp != null ? 1 : 0) == 0)
        break;
      if(comp.type.is(KitConst.typeStage) != 0)
        ((Stage)comp).setBool(KitConst.slotStage_out, (byte)0);
      comp = app.lookup(comp.nextSibling & 0xffff);
    } while(true);
    setStages(0);
  }

  /**
   * Counts direct children of the given type only, using type.is, so subtypes of that type are
   * counted too.
   */
  public int getChildCnt(Type type)
  {
    Component comp = app.lookup(children & 0xffff);
    int cnt = 0;
    do
    {
      if((comp != null ? 1 : 0) == 0)
        break;
      if(comp.type.is(type) != 0)
        cnt++;
      comp = app.lookup(comp.nextSibling & 0xffff);
    } while(true);
    return cnt;
  }

  /**
   * Returns the first direct Equip child with a matching equipNo, or null, which callers report
   * with a printed message.
   */
  public Equip getEquipId(int num)
  {
    Component comp = app.lookup(children & 0xffff);
    do
    {
      if((comp != null ? 1 : 0) == 0)
        break;
      if(comp.type.is(KitConst.typeEquip) != 0 && (((Equip)comp).equipNo == num ? 1 : 0) != 0)
        return (Equip)comp;
      comp = app.lookup(comp.nextSibling & 0xffff);
    } while(true);
    return null;
  }

  /**
   * Adds a child of the given type under this component only when no child has that name yet. A
   * failed add prints the name and leaves no stage behind.
   */
  public void addStage(StrRef name, int stgno, Type type)
  {
    Stage stage = null;
    if((lookupByName(name) != null ? 1 : 0) == 0)
    {
      stage = (Stage)app.add(this, name, type);
      if((stage != null ? 1 : 0) == 0)
        ((OutStream)Sys.out).print(KitConst.str3).print(name).print(KitConst.str4).nl();
      else
        stage.setInt(KitConst.slotStage_stageNo, stgno);
    }
  }

  /**
   * Starts enabled with stage 0 requested and all published counts at zero.
   */
  public void _iInit()
  {
    super._iInit();
    ((Component) (this)).type = KitConst.typePlSeq;
    enable = 1;
    stagesReq = 0;
    numStagesOn = 0;
    numStagesReq = 0;
    numEquipOn = 0;
    numEquipReq = 0;
    runCalcPeriod = 15;
    fltExecTime = 5;
    exTime = 5000;
    lastExecTime = 0L;
    deltaTime = 0L;
    plantStarted = 0;
  }

  public byte enable;
  public int totalStages;
  /**
   * Holds a stage number, compared with each Stage's stageNo, not a count of stages.
   */
  public int stagesReq;
  public int numStagesOn;
  public int numStagesReq;
  public int numEquipOn;
  public int numEquipReq;
  public int runCalcPeriod;
  public int fltExecTime;
  public int testInt0;
  public int testInt1;
  public int exTime;
  public long executeTime;
  public static float float1sec;
  public App app;
  public long lastExecTime;
  public long deltaTime;
  public byte plantStarted;
}
