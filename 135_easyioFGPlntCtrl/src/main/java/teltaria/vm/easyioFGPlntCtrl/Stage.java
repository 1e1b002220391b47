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

/**
 * The Stage component is Used to represent a stage in the staging process. Creates equipment slots based on the
 * required number of active, flex and standby equipment per the logic of the staging algorithm.
 *
 */
public class Stage
  extends Component
{

////////////////////////////////////////////////////////////////
//Fields
////////////////////////////////////////////////////////////////

  /**
   * Static Instance of the buffer
   */
  public static Buf buf1 = new Buf();

  public static BufOutStream nameAct = new BufOutStream();

////////////////////////////////////////////////////////////////
//Component
////////////////////////////////////////////////////////////////

  public void start()
  {
    app = Sys.app;
  }

  public void execute()
  {
    // Runs at most once per exTime; with the default 10000 ms the threshold is 10,000,000,000 ns,
    // so the stage updates every 10 s. deltaTime is kept even when the call returns early.
    long curTime = Sys_n.ticks(Sys.context);
    deltaTime = curTime - lastExecTime;

    // exTime is in milliseconds, ticks are in nanoseconds
    if (deltaTime < exTime * 1000000L) return;
    lastExecTime = curTime;

    // The counts were refreshed from the real child counts on the previous run, so children are
    // only rebuilt when that tally differs from the requested total.
    if (activeCnt != totActEquip)
      updateStages(KitConst.typeActStage, totActEquip);

    if (flexCnt != totFlexEquip)
      updateStages(KitConst.typeFlexStage, totFlexEquip);

    if (inactiveCnt != totInactEquip)
      updateStages(KitConst.typeInactStage, totInactEquip);

    if (standbyCnt != totStndbyEquip)
      updateStages(KitConst.typeStandbyStage, totStndbyEquip);

    int act = getChildCnt(KitConst.typeActStage);
    int inact = getChildCnt(KitConst.typeInactStage);
    int stdby = getChildCnt(KitConst.typeStandbyStage);
    int eqp = getChildCnt(KitConst.typeStgEquip);
    int flex = getChildCnt(KitConst.typeFlexStage);

    // Publish the counts after any rebuild so they match the children that now exist.
    setInt(KitConst.slotStage_activeCnt, act);
    setInt(KitConst.slotStage_inactiveCnt, inact);
    setInt(KitConst.slotStage_standbyCnt, stdby);
    setInt(KitConst.slotStage_noOfEquip, eqp);
    setInt(KitConst.slotStage_flexCnt, flex);

    if (rotate != 0)
    {
      // Masking reads the byte as unsigned; zero orders flex stages by run time, any other value
      // by efficiency.
      if ((flexType & 0xff) == 0) 
          calcRnTmSeq();
        else 
          calcEffSeq();
      // Temporary positions are cleared after every rotation so the next pass starts with all
      // positions free.
      resetFlexPos();
    }
  }

////////////////////////////////////////////////////////////////
//Methods
////////////////////////////////////////////////////////////////

  /** Returns Active + NoOfActFlxEquip */
  public int getNoEquipReq()
  {
    return activeCnt + noOfActFlxEquip;
  }

  /** Returns StageNo (Stage Number) */
  public int getStageNumber()
  {
    return stageNo;
  }

  /** Returns the number of children of the given type */
  public int getChildCnt(Type typeOfChild)
  {
    int count = 0;
    // Component ids are masked to 0..65535 before lookup.
    for(Component c = app.lookup(children & 0xffff); c != null; c = app.lookup(c.nextSibling & 0xffff))
      if(c.type.is(typeOfChild) != 0) count++;
    return count;
  }
  
  /**  
   * Adds a new child to the end of the children linked list.
   * Components never have children of the same name.
   */
  public void addEquip(StrRef name, int childId, Type type)
  {
    //check if child of same name exists
    if (lookupByName(name) == null)
    {
      //create new instance
      if(app.add(this, name, type) == null)
      {
        if(debug != 0)Sys.out.print(KitConst.str23).print(name).print(KitConst.str24).nl();
      }
      return;
    }
  }

  /**  Updates the number of subcomponents according to the stages number    
   *      - Depending on the Type passes to the method it updates the corresponding type of equipmnet
   */
  public void updateStages(Type type, int count)
  {

    // Shrinking removes every child of the type and then recreates them from 1. A negative total,
    // such as the -1 default, removes all of them and creates none.
    if (getChildCnt(type) > count)
    {
      removeChildren(type);
    }

    if (getChildCnt(type) < count)
    {
      // Children are numbered from 1; with 2 existing and count 4, names with index 3 and 4 are
      // added.
      for (int i = getChildCnt(type) + 1; (i < count + 1); i++)
      {
        // The name buffer is shared and static, so it is cleared before each name is built.
        buf1.clear();
        if (Str_n.equals(type.name, KitConst.str32, Sys.context) != 0) setName(KitConst.str33, i);
        if (Str_n.equals(type.name, KitConst.str34, Sys.context) != 0) setName(KitConst.str35, i);
        if (Str_n.equals(type.name, KitConst.str36, Sys.context) != 0) setName(KitConst.str37, i);
        if (Str_n.equals(type.name, KitConst.str38, Sys.context) != 0) setName(KitConst.str39, i);
        addEquip(Buf_n.toStr(buf1, Sys.context), -1, type);
      }
    }
  }

  /**  Removes all children of the type passed   */
  public void removeChildren(Type type)
  {
    for(Component c = app.lookup(children & 0xffff); c != null; c = app.lookup(c.nextSibling & 0xffff))
    {
      if (c.type.is(type) != 0)      {
        app.remove(c);
      }
    }
  }

  /**
   * Appends prefix then index to nameAct, which writes into buf1.
   */
  public void setName(StrRef s, int i)
  {
    nameAct.print(s);
    nameAct.printInt(i);
  }

  public void calcRnTmSeq()
  {
    if (debug != 0) Sys.out.print(KitConst.str40).printInt(flexCnt).nl();

    for(Component c = app.lookup(children & 0xffff); c != null; c = app.lookup(c.nextSibling & 0xffff))
    {
      if (c.type.is(KitConst.typeFlexStage) != 0)
      {
        int no = 0;
        // Names are compared by reference below, only to skip this same child.
        StrRef name = ((FlexStage)c).name;
        int val = ((FlexStage)c).rnTime;

        // Rank is the number of other flex stages with a lower run time; stages with equal run
        // times get the same rank.
        for(Component c1 = app.lookup(children & 0xffff); c1 != null; c1 = app.lookup(c1.nextSibling & 0xffff))
        {
          if (c1.type.is(KitConst.typeFlexStage) != 0)
          {
            if (((FlexStage)c1).name != name)
            {
              if (((FlexStage)c1).rnTime < val) no++;
            }
          }
        }

        //loops until it finds an openning
        while(true)
        {
          if (debug != 0) Sys.out.print(KitConst.str41).print(name).print(KitConst.str42).printInt(no + 1).nl();
          // Equal ranks collide, so probe upward until a free temporary position is found. Run
          // times 5, 5, 9 give positions 1, 2 and 3.
          if (checkFlexPos(no + 1) == 0) break;
          no++;
        }
        ((FlexStage)c).setInt(KitConst.slotFlexStage_pos, no + 1);
        ((FlexStage)c).setTpos(no + 1);
      }
    }
    // Both flags are cleared so the rotation runs once per request.
    setBool(KitConst.slotStage_rotRnTime, (byte) 0);
    setBool(KitConst.slotStage_rotate, (byte) 0);
  }

  public void calcEffSeq()
  {
    if (debug != 0) Sys.out.print(KitConst.str43).printInt(flexCnt).nl();
    for(Component c = app.lookup(children & 0xffff); c != null; c = app.lookup(c.nextSibling & 0xffff))
    {
      if (c.type.is(KitConst.typeFlexStage) != 0)
      {
        int no = 0;
        StrRef name = ((FlexStage)c).name;
        float val = ((FlexStage)c).eff;

        for(Component c1 = app.lookup(children & 0xffff); c1 != null; c1 = app.lookup(c1.nextSibling & 0xffff))
        {
          if (c1.type.is(KitConst.typeFlexStage) != 0)
          {
            if (((FlexStage)c1).name != name)
            {
              if (((FlexStage)c1).eff < val) no++;
            }
          }
        }

        if ((orderType & 0xff) == 0) // ascending
        {
          while(true)
          {

            if (debug != 0) Sys.out.print(KitConst.str44).print(name).print(KitConst.str42).printInt(no + 1).nl();
            if (checkFlexPos(no + 1) == 0) break;
            no++;
          }
          ((FlexStage)c).setInt(KitConst.slotFlexStage_pos, no + 1);
          ((FlexStage)c).setTpos(no + 1);
        }
        else // descending
        {
          while(true)
          {
            // Descending counts down from flexCnt, which was refreshed earlier in execute. With
            // flexCnt 3, rank 0 takes position 3 and a collision moves it to 2.
            if (debug != 0) Sys.out.print(KitConst.str44).print(name).print(KitConst.str42).printInt(flexCnt + 1 - (no + 1)).nl();
            if (checkFlexPos(flexCnt + 1 - (no + 1)) == 0) break;
            no++;
          }
          ((FlexStage)c).setInt(KitConst.slotFlexStage_pos, flexCnt + 1 - (no + 1));
          ((FlexStage)c).setTpos(flexCnt + 1 - (no + 1));
        }
      }
    }
    setBool(KitConst.slotStage_rotate, (byte) 0);
  }

  /** Returns a corresponding FlexEqNo to the position use as index */
  public int getFlexEqId(int pos)
  {
    for(Component c = app.lookup(children & 0xffff); c != null; c = app.lookup(c.nextSibling & 0xffff))
    {
      if (c.type.is(KitConst.typeFlexStage) != 0) 
        if (((FlexStage)c).pos == pos) {
          if (debug != 0) Sys.out.print(KitConst.str45).printInt(pos).nl();
          return ((FlexStage)c).equipNo;
        }
    }
    if (debug != 0) Sys.out.print(KitConst.str46).printInt(pos).nl();
    // -1 means no flex stage holds this position.
    return -1;
  }

  /** Loops thru all flex equip slots, returns 1 if a slot's tpos matches the given tpos */
  public byte checkFlexPos(int tempPos)
  {
    //loops thru all flex equip slots, 
    for(Component c = app.lookup(children & 0xffff); c != null; c = app.lookup(c.nextSibling & 0xffff))
    {
      if (c.type.is(KitConst.typeFlexStage) != 0)
        //if tpos matches FlexStage's stored tpos, return 1
        if (((FlexStage)c).tpos == tempPos)
          return 1;
    }
    return 0;
  }

  /**  Zero tpos through all flex stages    */
  public void resetFlexPos()
  {
    for(Component c = app.lookup(children & 0xffff); c != null; c = app.lookup(c.nextSibling & 0xffff))
    {
      if (c.type.is(KitConst.typeFlexStage) != 0)
        ((FlexStage)c).resetTpos();
    }
  }

////////////////////////////////////////////////////////////////
//Attributes
////////////////////////////////////////////////////////////////

  /** Stage number */
  public int stageNo;

  /** Total number of active equipment reuired by the plant */
  public int totActEquip;

  /** Total number of flex equipment reuired by the plant */
  public int totFlexEquip;

  /** Total number of standby equipment reuired by the plant */
  public int totStndbyEquip;

  /** Total number of inactive equipment reuired by the plant */
  public int totInactEquip;

  /** Total number of active and flex equipment reuired by the plant*/
  public int noOfActFlxEquip;

  /** Rotate equipment based on run time */
  public byte rotRnTime;

  /** Rotate equipment */
  public byte rotate;

  /** Type of rotation - Based on run time or efficiency */
  public byte flexType;

  /** Type of equipment priority */
  public byte orderType;

  /** Current total number of equipment running on the plant */
  public int totEquipOn;

  public int noOfEquip;

  public int activeCnt;

  public int inactiveCnt;

  public int standbyCnt;

  public int flexCnt;

  public byte out;

  public byte debug;

  /** Execution interval in milliseconds */
  public int exTime;

  public long executeTime;

  /** instance of the application */
  public App app;

  /** Last time the stage executed */
  public long lastExecTime;

  /** Time elapsed since execute() last fired */
  public long deltaTime;

  public long startTime;

  public static StrRef flexTypeRange;

  public static StrRef seqOrderTypeRange;

////////////////////////////////////////////////////////////////
//ConstantPool
////////////////////////////////////////////////////////////////

  /**
   * Init the type and the default slot values
   */
  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typeStage;
    // Negative totals until configured; see updateStages for their effect on children.
    this.stageNo = -1;
    this.totActEquip = -1;
    this.totFlexEquip = -1;
    this.totStndbyEquip = -1;
    this.totInactEquip = -1;
    this.noOfActFlxEquip = 0;
    this.rotRnTime = 0;
    this.rotate = 0;
    this.flexType = 0;
    this.orderType = 0;
    this.totEquipOn = -1;
    this.noOfEquip = 3;
    this.activeCnt = 0;
    this.inactiveCnt = 0;
    this.standbyCnt = 0;
    this.flexCnt = 0;
    this.out = 0;
    // Default interval of 10 seconds.
    this.exTime = 10000;
    this.lastExecTime = 0;
    this.deltaTime = 0;
    this.startTime = 0;
  }

  /**
   * Init the static name buffer
   */
  public static void _sInit()
  {
    // The name buffer is set up with 7 and nameAct writes into it, so prefix plus index must fit.
    buf1._iInit(7);
    nameAct._iInit(buf1);
  }
}
