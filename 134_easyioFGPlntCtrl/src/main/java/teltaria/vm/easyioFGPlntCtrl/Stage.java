/*
 * Counts this component's children by type on a timed scan and writes the counts into its own
 * slots. Scanning waits until the app is running. It also waits until executeTime ticks have
 * passed since the last counted scan. start must run before execute or addEquip, because it sets
 * the app used for all lookups. addEquip creates a named equipment child and stamps its equipment
 * number.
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

public class Stage extends Component {
    public int	stageNo;	// Stage Number field
    
    public int	noOfEquip;		
    public int	noOfActFlxEquip;
    public int	activeCnt;
    public int	inactiveCnt;
    public int	standbyCnt;
    public int	flexCnt;
	
	public byte	out;
	
	public int		exTime;
	
// Scanner Timing
	public long	executeTime;	// Scanner Execute Time
	
	public static float  float1sec;
	
	public App app;
		
	public long   lastExecTime;
	public long   deltaTime;
	
  public void start() {
  	app=Sys.app;
  }
  
 public void execute() {
 	long   ticksNow;
 	int	active;
 	int	inactive;
 	int	standby;
 	int	equip;
 	int	flex;

	// DO NOT SCAN UNLESS STARTED!
	if ((app.isRunning() ^ 1) != 0) return;


//Scanner Timing Control
//If we are called before interval has passed, then do nothing at all

	ticksNow = Sys_n.ticks(Sys.context);
	// Elapsed ticks since the last counted scan; e.g. lastExecTime 1000, now 1050, executeTime 100
	// gives 50, so the scan returns without updating lastExecTime.
	deltaTime = (ticksNow-lastExecTime);
	if (deltaTime < executeTime) return;
	lastExecTime = ticksNow;
//Scanner Timing Control

//Count Children
	active			= getChildCnt(KitConst.typeActStage);
	inactive		= getChildCnt(KitConst.typeInactStage);
	standby			= getChildCnt(KitConst.typeStandbyStage);
	equip			= getChildCnt(KitConst.typeStgEquip);
	flex			= getChildCnt(KitConst.typeFlexStage);

	setInt(KitConst.slotStage_activeCnt,	active);
	setInt(KitConst.slotStage_inactiveCnt,	inactive);
	setInt(KitConst.slotStage_standbyCnt,	standby);
	setInt(KitConst.slotStage_noOfEquip,	equip);
	setInt(KitConst.slotStage_flexCnt,		flex);
	
 }

 public void changed(Slot slot) {
  super.changed(slot);
 }

 public int getStageNumber() { return stageNo; }

//Function to count Children of a particular type
  public int getChildCnt( Type myType) {
  	int	myCnt;
  	Component cmp;
  	
  	myCnt = 0;
  	// children and nextSibling hold component ids whose low 16 bits are looked up; a null lookup
  	// ends the chain.
  	cmp =  app.lookup(((int) (this).children & 0xffff));

  	while (cmp != null) {
  		if (((cmp.type.is((myType)) != 0) ? 1 : 0) != 0) myCnt++;
  		cmp = app.lookup(((int) (cmp).nextSibling & 0xffff));
  	}
 	return myCnt;
  }

  public void addEquip( StrRef name, int equipNo, Type type) {
  	StgEquip stgEquip;
  
  	// An existing name means nothing is added; if add returns null, an error line with the name is
  	// printed and no number is set.
  	if (lookupByName(name) == null) {
  		stgEquip = (StgEquip)app.add(this, name, type);
  		if (stgEquip == null)
  			((OutStream)Sys.out).print(KitConst.str3).print(name).print(KitConst.str4).nl();
  		else stgEquip.setInt(KitConst.slotStgEquip_equipNo, equipNo);
	}
  }  
    
 	public void _iInit() {
  	super._iInit();
    super.type = KitConst.typeStage;
    // Defaults until slots are configured; counts stay zero until the first scan.
    stageNo 	= -1;		// (-1)=Unknown
    noOfEquip 	= 3;
    noOfActFlxEquip = 0;

//Count Children
	activeCnt	= 0;
	inactiveCnt	= 0;
	standbyCnt	= 0;
	flexCnt		= 0;
	
	out = 0;
	
	exTime = 10000;
	
	lastExecTime = (0);
	deltaTime = (0);
 	
		
 }
 

}
