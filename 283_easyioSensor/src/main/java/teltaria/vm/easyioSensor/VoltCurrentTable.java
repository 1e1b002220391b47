/*
 * Maps an input value to an output through a table of up to eleven input/output points held as
 * component slots. It interpolates linearly between neighbouring points and clamps to the end
 * points outside the table. Slot writes reach changed, which recomputes the output at once when
 * the live input changes and otherwise arms a one-shot delay that execute later honours. Preset
 * tables are loaded by type through TempTableConst. Every point slot is found by building its name
 * in a static buffer shared by all instances, which _sInit must size before findProp is used.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class VoltCurrentTable extends Component{

//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

  public int tableType;
  /**
   * in is the live input and out the computed result; neither belongs to the table itself.
   */
  public float in;
  public float out;
  /**
   * in1/out1 through in11/out11 are the table points, reached by findProp as prefix plus index;
   * getNextSlot skips a point when either value tests equal to NaN.
   */
  public float in1;
  public float out1;
  public float in2;
  public float out2;
  public float in3;
  public float out3;
  public float in4;
  public float out4;
  public float in5;
  public float out5;
  public float in6;
  public float out6;
  public float in7;
  public float out7;
  public float in8;
  public float out8;
  public float in9;
  public float out9;
  public float in10;
  public float out10;
  public float in11;
  public float out11;
  
  /**
   * Scratch space shared by all instances for findProp; _sInit gives it 16 bytes.
   */
  public static Buf bufSlotName = new Buf();
  public static BufOutStream slotName = new BufOutStream();
  public static int maxSlot;
  
  /**
   * Tick count after which a pending recalculation, flagged by a nonzero onChange, is run by
   * execute.
   */
  public long delayTimer;
  public byte onChange;
  
  
  public void start(){
  	
  	
  }
  
	
	public void changed(Slot slot){
		super.changed(slot);
		
		// Only the slot named exactly KitConst.str0 with no index, the live input, recomputes
		// immediately; indexed table slots fall to the else branch.
		if(Str_n.equals(slot.name, KitConst.str0, Sys.context) != 0){
  			setFloat(KitConst.slotVoltCurrentTable_out, getOutput(in));
  		}else{
  			// any change other than the output itself triggers a delayed recalculation
  			if(Str_n.equals(slot.name, KitConst.str3, Sys.context) == 0){
				onChange = 1;
				// Each further change moves the deadline to 1000000000 ticks after the latest one,
				// so a burst of edits yields a single recalculation.
				delayTimer = Sys_n.ticks(Sys.context)+1000000000L;
			}
  		}
	}
	
	public void execute(){
		if (onChange != 0 && Sys_n.ticks(Sys.context) > delayTimer){
			onChange = 0;
  			setFloat(KitConst.slotVoltCurrentTable_out, getOutput(in));
  		}
	}
	
	public void getTable(int tableType_){
  		setInt(KitConst.slotVoltCurrentTable_tableType,tableType_);
  		getPresetTable();
  	}
	
	public void setOut(int ind,float value){
  		Slot s = findProp(KitConst.str3,ind);
  		if(s !=null){
  			setFloat(s,value);
  		}
  	}
  	
  	public void setIn(int ind,float value){
  		Slot s = findProp(KitConst.str0,ind);
  		if(s !=null){
  			setFloat(s,value);
  		}
  	}
  	
  	public void restoreDefault(){
  		getPresetTable();
  	}
  	
  	public void getPresetTable(){
  		//check input range valid
  		if((tableType < 0) || (tableType > 17)){
  			return;
  		}
  		
  		for(int ind=1;ind<=11;ind++){
  			setIn(ind,TempTableConst.getPresetIn(ind,tableType));
  			setOut(ind,TempTableConst.getPresetOut(ind,tableType));
  		}
  		setFloat(KitConst.slotVoltCurrentTable_out, getOutput(in));
  	}
  	
  	public Slot findProp(StrRef name,int ind){
  		Slot s = null;
  		bufSlotName.clear();
  		// Each call rebuilds the name in the shared buffer: the prefix, the decimal index, then a
  		// zero byte; the next call overwrites it.
  		slotName.print(name);
  		slotName.printInt(ind);
  		slotName.write('\0');
  		name = Buf_n.toStr(bufSlotName, Sys.context);
  		Slot[] slots = type.slots;
  		// slotsLen is read as unsigned, so a count stored as the byte -56 becomes 200.
  		int nslots = type.slotsLen & 0xff; // java unsigned hack
  		for (int i=-1; nslots > ++i; ) {
  			s = slots[i];
  			if (Str_n.equals(s.name, name, Sys.context) != 0) return s;
  		}
  		return null;
  	}
  	
  	/**
  	 * Returns the first index from ind to 11 whose in and out values both fail the NaN test, or -1
  	 * when none does.
  	 */
  	public int getNextSlot(int ind){
  		int nextInd = ind;
  		Slot inSlot=null;
  		Slot outSlot=null;
  		float inVal = Float.NaN;
  		float outVal = Float.NaN;
  		
  		for(int ii=nextInd;ii<=11;ii++){
  			inSlot = findProp(KitConst.str0,ii);
  			outSlot = findProp(KitConst.str3,ii);
  			
  			inVal = Component_n.getFloat(this, inSlot, Sys.context);
  			outVal = Component_n.getFloat(this, outSlot, Sys.context);
  			if (!(VmUtil.floatEQ(inVal,Float.NaN) || VmUtil.floatEQ(outVal,Float.NaN))){
  				return ii;
  			}
  			
  		}
  		
  		return -1;
  	}
  	
  	public float getOutput(float tempIn){
  		float min = getLowestOut(tempIn);
  		float max = getHighestOut(tempIn);
  		int nextInd;
  		// A value below the lowest point or above the highest clamps to that point's output, so
  		// for points (0,0) and (10,100) an input of -5 gives 0 and 15 gives 100.
  		if(VmUtil.floatNE(min,-1)){
			return min;
		}
		
		if(VmUtil.floatNE(max,-1)){
			return max;
		}
  		
  		nextInd = 1;
  		while(nextInd <= 11){
  			//find 1st list index
  			nextInd = getNextSlot(nextInd);
  			if(nextInd ==-1){
  				return Float.NaN;
  			}
  			Slot slot1_in = findProp(KitConst.str0,nextInd);
  			Slot slot1_out = findProp(KitConst.str3,nextInd);
  			float in1 = Component_n.getFloat(this, slot1_in, Sys.context);
			float out1 = Component_n.getFloat(this, slot1_out, Sys.context);
			
			//find 2nd list index
			nextInd++;
			nextInd = getNextSlot(nextInd);
  			if(nextInd ==-1){
  				if(VmUtil.floatEQ(tempIn,in1)){
  					return out1;
  				}else{
  					return Float.NaN;
  				}
  			}
  			// Stepping back one here and forward one at the loop end makes the second point of
  			// this pair the first point of the next pair.
  			nextInd--;
  			Slot slot2_in = findProp(KitConst.str0,nextInd+1);
  			Slot slot2_out = findProp(KitConst.str3,nextInd+1);
  			float in2 = Component_n.getFloat(this, slot2_in, Sys.context);
			float out2 = Component_n.getFloat(this, slot2_out, Sys.context);
			if(VmUtil.floatEQ(tempIn,in1)){
				return out1;
			}else if(VmUtil.floatEQ(tempIn,in2)){
				return out2;
			}else if(((tempIn > in1) && (tempIn < in2))||((tempIn < in1) && (tempIn > in2))){
				
				// For points (0,0) and (10,100) with input 4: 0 + (100-0)/(10-0)*(4-0) = 40; the
				// range test works for ascending and descending inputs alike.
				return (out1+((out2-out1)/(in2-in1)*(tempIn-in1)));
			}
			
			//increase index to find new pair for linear interpolation calculation
			nextInd++;
			
  		}
  		
  		
  		return Float.NaN;
  	}
  	
  	
  	/**
  	 * Finds the point with the smallest input and returns its output only when tempIn lies
  	 * strictly below it; otherwise returns -1 so getOutput goes on to the pair walk.
  	 */
  	public float getLowestOut(float tempIn){
  	
		Slot slot1_in = findProp(KitConst.str0,1);
		Slot slot1_out = findProp(KitConst.str3,1);
		float lastIn = Component_n.getFloat(this, slot1_in, Sys.context);
		float lastOut = Component_n.getFloat(this, slot1_out, Sys.context);
		float tempIn2;
		float tempOut2;
		for(int slotInd=2;slotInd<=11 ;slotInd++){
			Slot slot2_in = findProp(KitConst.str0, slotInd);
			Slot slot2_out = findProp(KitConst.str3, slotInd);
			tempIn2 = Component_n.getFloat(this, slot2_in, Sys.context);
			tempOut2 = Component_n.getFloat(this, slot2_out, Sys.context);
			// Unset (NaN) points never compare and are skipped; an unset first point gives way to the
			// next. On ties the lower index wins.
			if(lastIn > tempIn2 || Float.isNaN(lastIn)){
				lastIn = tempIn2;
				lastOut = tempOut2;
				
			}
		}
		if(tempIn < lastIn){
			return lastOut;
		}else{
			return -1;
		}
		
	}
	
	public float getHighestOut(float tempIn){
  		
		Slot slot1_in = findProp(KitConst.str0,1);
		Slot slot1_out = findProp(KitConst.str3,1);
		float lastIn = Component_n.getFloat(this, slot1_in, Sys.context);
		float lastOut = Component_n.getFloat(this, slot1_out, Sys.context);
		float tempIn2;
		float tempOut2;
		for(int slotInd=2;slotInd<=11 ;slotInd++){
			Slot slot2_in = findProp(KitConst.str0,slotInd);
			Slot slot2_out = findProp(KitConst.str3,slotInd);
			tempIn2 = Component_n.getFloat(this, slot2_in, Sys.context);
			tempOut2 = Component_n.getFloat(this, slot2_out, Sys.context);
			// Mirror of getLowestOut: keeps the largest input, ties going to the lower index.
			if(lastIn < tempIn2 || Float.isNaN(lastIn)){
				lastIn = tempIn2;
				lastOut = tempOut2;
			}			
		}
		// An input equal to the top point returns -1, so the pair walk matches it exactly instead.
		if(tempIn > lastIn){
			return lastOut;
		}else{
			return -1;
		}
		
	}


//////////////////////////////////////////////////////////////////////////
// Sys
//////////////////////////////////////////////////////////////////////////

  public void _iInit() {
    super._iInit();
    this.type = KitConst.typeVoltCurrentTable;
    this.tableType = -1;
    this.onChange = 0;
  }

  public static void _sInit() {
  	bufSlotName._iInit(16);
  	slotName._iInit(bufSlotName);
  }
  
  
}
