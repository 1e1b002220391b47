/*
 * Keeps a BACnet binary value point in step between this component's slots and the server stack
 * reached through BACSvr. Local edits go out through changed(): input slots go to setPriorityIn,
 * and the default and out-of-service slots go straight to BACSvr setters. updatePoint goes the
 * other way, reading BACSvr.params_BV and writing only the slots whose values differ. regPoint and
 * unregPoint claim and free this point's entry in the shared BV table, and lastInstanceNumber
 * records which entry to free. Input value 2 means auto, and every input starts at 2.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACServerBV extends BACSvrPoint {
	
	/////////////////////////////////////////
	// Components
	/////////////////////////////////////////
	 
	public byte out;
	/**
	 * Input inN feeds BACnet priority N in setPriorityIn, so in1 is priority 1 and in16 is
	 * priority 16. A value of 2 is kept as auto, and any other non-zero value is sent as 1.
	 */
	public byte in1;
	public byte in2;
	public byte in3;
	public byte in4;
	public byte in5;
	public byte in6;
	public byte in7;
	public byte in8;
	public byte in9;
	public byte in10;
	public byte in11;
	public byte in12;
	public byte in13;
	public byte in14;
	public byte in15;
	public byte in16;	

	
	public byte relinquishDefault;
	public byte outOfService;
	public byte ovr;
	public float level;

	public int value;

	//////////////////////////////////////////
	/////Teltaria public functions
	//////////////////////////////////////////
	public void manualLifeSafety( byte val) {
		// Writes slot in1, which setPriorityIn maps to priority 1.
		setBool( 	KitConst.slotBACServerBV_in1, val );
	}
	
	public void manualLifeSafetyAuto() {
		// The value 2 is the auto value that setPriorityIn passes through unchanged.
		setBool( 	KitConst.slotBACServerBV_in1, (byte) 2 );
	}

	public void manualOperator( byte val) {
		// Writes slot in8, which maps to priority 8.
		setBool( 	KitConst.slotBACServerBV_in8, val );
	}
	
	public void manualOperatorAuto() {
		setBool( 	KitConst.slotBACServerBV_in8, (byte) 2 ); 
	}
	
	public void set( byte val) {
		// Writes slot in16, which maps to priority 16, the last slot handled by setPriorityIn.
		setBool( 	KitConst.slotBACServerBV_in16, val);  // default priority 
	}
	
	//////////////////////////////////////////
	// Framework Overrides
	//////////////////////////////////////////	
	
	public void changed(Slot slot)
	{
		super.changed(slot);

		// The base class still sees every change, but nothing is pushed to the stack while the
		// configuration check returns 0.
		if (isConfigOk() == 0) return;
		
		if (slot.name == KitConst.str9 || slot.name == KitConst.str10) {
			this.regPoint();
		}
		else if  ((slot.id & 0xff) >= (KitConst.slotBACServerBV_in1.id & 0xff) && (slot.id & 0xff) <= (KitConst.slotBACServerBV_in16.id & 0xff)) {
			// Writes to the stack are skipped while onPointUpdate is non-zero, so values read from
			// the stack are not echoed back.
			if (super.onPointUpdate == 0) this.setPriorityIn(slot);
		}
		else if (slot.name == KitConst.str11) {
			if (super.onPointUpdate == 0) {
				// Any non-zero relinquishDefault is reduced to 1 before it is sent.
				BACSvr.setBVDefault( super.instanceNumber, relinquishDefault != 0 ? 1 : 0 );
				this.setInt( 	teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0 );
			}
		}
		else if (slot.name == KitConst.str12) {
			if (super.onPointUpdate == 0) {
				BACSvr.setBVOutofService( super.instanceNumber, outOfService != 0 ? 1 : 0 );
				this.setInt( 	teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0 );
			}

		}		
		
	}

	public void updatePoint() {
		// Status is cleared even when the point is missing and the method returns early.
		this.setInt( teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0 );

		if (BACSvr.getPointBV( super.instanceNumber ) == -1) // if point is missing just return
			return;
	
		// While initObjName is 0, the stack's name wins. It is copied in only when it differs, and
		// changed() is then called so the base class reacts to the new name.
		if( super.initObjName == 0) { // take over the object name held by the BACnet stack
			StrRef  newName = BACSvr.params_BV.name;
			
			if (Str_n.equals( Buf_n.toStr( super.objName, Sys.context ), newName, Sys.context ) == 0) {
				super.objName.copyFromStr(newName);
        	
				changed( KitConst.slotBACSvrPoint_objName );
			}

		}


		// Each stack value goes through intToBool before it is compared with the current slot.
		byte newout = BACSvr.intToBool( BACSvr.params_BV.out );
		byte newin1 = BACSvr.intToBool( BACSvr.params_BV.in1 );
		byte newin2 = BACSvr.intToBool( BACSvr.params_BV.in2 );
		byte newin3 = BACSvr.intToBool( BACSvr.params_BV.in3 );
		byte newin4 = BACSvr.intToBool( BACSvr.params_BV.in4 );
		byte newin5 = BACSvr.intToBool( BACSvr.params_BV.in5 );
		byte newin6 = BACSvr.intToBool( BACSvr.params_BV.in6 );
		byte newin7 = BACSvr.intToBool( BACSvr.params_BV.in7 );
		byte newin8 = BACSvr.intToBool( BACSvr.params_BV.in8 );
		byte newin9 = BACSvr.intToBool( BACSvr.params_BV.in9 );
		byte newin10 = BACSvr.intToBool( BACSvr.params_BV.in10 );
		byte newin11 = BACSvr.intToBool( BACSvr.params_BV.in11 );
		byte newin12 = BACSvr.intToBool( BACSvr.params_BV.in12 );
		byte newin13 = BACSvr.intToBool( BACSvr.params_BV.in13 );
		byte newin14 = BACSvr.intToBool( BACSvr.params_BV.in14 );
		byte newin15 = BACSvr.intToBool( BACSvr.params_BV.in15 );
		byte newin16 = BACSvr.intToBool( BACSvr.params_BV.in16 );		
		
		byte newrelinquishDefault = BACSvr.intToBool( BACSvr.params_BV.relDefault );
		byte newoutOfService = BACSvr.intToBool( BACSvr.params_BV.outOfService );			
			
		// Only differing values are written, so values that have not changed cause no slot writes.
		if (newout != out )
			this.setBool( 	KitConst.slotBACServerBV_out, newout);

		if (newin1 != in1 )
			this.setBool( 	KitConst.slotBACServerBV_in1, newin1);
		
		if (newin2 != in2 )
			this.setBool( 	KitConst.slotBACServerBV_in2, newin2);

		if (newin3 != in3 )
			this.setBool( 	KitConst.slotBACServerBV_in3, newin3);
		
		if (newin4 != in4 )
			this.setBool( 	KitConst.slotBACServerBV_in4, newin4);
		
		if (newin5 != in5 )
			this.setBool( 	KitConst.slotBACServerBV_in5, newin5);
			
		if (newin6 != in6 )
			this.setBool( 	KitConst.slotBACServerBV_in6, newin6);
				
		if (newin7 != in7 )
			this.setBool( 	KitConst.slotBACServerBV_in7, newin7);
					
		if (newin8 != in8 )
			this.setBool( 	KitConst.slotBACServerBV_in8, newin8);
						
		if (newin9 != in9 )
			this.setBool( 	KitConst.slotBACServerBV_in9, newin9);
							
		if (newin10 != in10 )
			this.setBool( 	KitConst.slotBACServerBV_in10, newin10);
									
		if (newin11 != in11 )
			this.setBool( 	KitConst.slotBACServerBV_in11, newin11);

		if (newin12 != in12 )
			this.setBool( 	KitConst.slotBACServerBV_in12, newin12);
		
		if (newin13 != in13 )
			this.setBool( 	KitConst.slotBACServerBV_in13, newin13);
		
		if (newin14 != in14 )
			this.setBool( 	KitConst.slotBACServerBV_in14, newin14);
			
		if (newin15 != in15 )
			this.setBool( 	KitConst.slotBACServerBV_in15, newin15);
					
		if (newin16 != in16 )
			this.setBool( 	KitConst.slotBACServerBV_in16, newin16);	

		if (newrelinquishDefault != relinquishDefault ) 
			this.setBool( 	KitConst.slotBACServerBV_relinquishDefault, newrelinquishDefault); 
		
		if (newoutOfService != outOfService ) 
			this.setBool( 	KitConst.slotBACServerBV_outOfService, newoutOfService);  
			
	} 

	public byte regPoint() {
		// A negative instance number cannot index BV, and isValidInstNumber treats it as
		// unregistered.
		if( this.instanceNumber == -1 )
		{
			// An instance number of -1 cannot index BV. Registration fails and the point frees the
			// entry it held.
			unregPoint();
			this.regPointFailed = 1;
			return 0;
		}

		// The entry held from the last registration is freed first. Re-registering the same number
		// therefore succeeds: with lastInstanceNumber equal to instanceNumber, for example 5,
		// BV[5] is nulled and then claimed again.
		unregPoint(); 

		// check for already been registered
		if( BV[ this.instanceNumber ] != null )
		{
			// Another point already owns this entry. The point reports status 2 with fault cause
			// str7 and clears lastInstanceNumber, so a later unregPoint will not null the other
			// point's entry.
			this.setInt( 	teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2 );
			this.setFaultCause( KitConst.str7 );
			changed( teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause );
			this.lastInstanceNumber = -1;
			this.regPointFailed = 1;
			return 0;
		}

		BV[ this.instanceNumber ] = this;
		this.setInt( 	teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0 );
		this.setFaultCause(  KitConst.str5  );
		changed( teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause );
		// Remembers the claimed index, so unregPoint can free it even after instanceNumber
		// changes.
		this.lastInstanceNumber = this.instanceNumber;
		this.regPointFailed = 0;
		return 1;
	}
	
	public void unregPoint() {
		// A value of -1 means no entry is held, which makes repeated calls harmless.
		if( this.lastInstanceNumber != -1 )
		{
			BV[ this.lastInstanceNumber ] = null;
			this.lastInstanceNumber = -1;
		}
	}
	
	public int getBacPointType() 
	{
		return 1;
	}
	
	/**
	 * Check that the BACnet object instance number is a registered
	 * point of this type.
	 * 
	 * @return 1 if the instance number is registered to this point, else 0
	 */
	public byte isValidInstNumber()
	{
		// Returns 1 only when the table entry is this very object, not merely when the entry is
		// occupied.
		return this.instanceNumber < 0 ? (byte) 0 : BV[ this.instanceNumber ] == this ? (byte) 1 : (byte) 0;
	}
	
	//////////////////////////////////////////
	// BV Specific Functions
	//////////////////////////////////////////
	
	
	/**
	 * Write the given priority input slot into the BACnet priority array.
	 * An input value of 2 (auto) is passed through as 2, any other value as 0 or 1.
	 */
	public void setPriorityIn( Slot slot )
	{
		// Walks the sixteen input slots. For any other slot it returns before anything is sent to
		// the stack.
		int bac = 0;
		int priority = 0;
		if( slot == KitConst.slotBACServerBV_in1) {
			priority = 1;
			// For example, in1 of 2 sends 2, in1 of 7 sends 1, and in1 of 0 sends 0.
			bac = in1 == 2 ? 2 : in1 != 0 ? 1 : 0;
		}
		else if( slot == KitConst.slotBACServerBV_in2) {
			priority = 2;
			bac = in2 == 2 ? 2 : in2 != 0 ? 1 : 0;
		}
		else if( slot == KitConst.slotBACServerBV_in3) {
			priority = 3;
			bac = in3 == 2 ? 2 : in3 != 0 ? 1 : 0;
		}
		else if( slot == KitConst.slotBACServerBV_in4) {
			priority = 4;
			bac = in4 == 2 ? 2 : in4 != 0 ? 1 : 0;
		}
		else if( slot == KitConst.slotBACServerBV_in5) {
			priority = 5;
			bac = in5 == 2 ? 2 : in5 != 0 ? 1 : 0;
		}
		else if( slot == KitConst.slotBACServerBV_in6) {
			priority = 6;
			bac = in6 == 2 ? 2 : in6 != 0 ? 1 : 0;
		}
		else if( slot == KitConst.slotBACServerBV_in7) {
			priority = 7;
			bac = in7 == 2 ? 2 : in7 != 0 ? 1 : 0;
		}
		else if( slot == KitConst.slotBACServerBV_in8) {
			priority = 8;
			bac = in8 == 2 ? 2 : in8 != 0 ? 1 : 0;
		}
		else if( slot == KitConst.slotBACServerBV_in9) {
			priority = 9;
			bac = in9 == 2 ? 2 : in9 != 0 ? 1 : 0;
		}
		else if( slot == KitConst.slotBACServerBV_in10) {
			priority = 10;
			bac = in10 == 2 ? 2 : in10 != 0 ? 1 : 0;
		}
		else if( slot == KitConst.slotBACServerBV_in11) {
			priority = 11;
			bac = in11 == 2 ? 2 : in11 != 0 ? 1 : 0;
		}
		else if( slot == KitConst.slotBACServerBV_in12) {
			priority = 12;
			bac = in12 == 2 ? 2 : in12 != 0 ? 1 : 0;
		}
		else if( slot == KitConst.slotBACServerBV_in13) {
			priority = 13;
			bac = in13 == 2 ? 2 : in13 != 0 ? 1 : 0;
		}
		else if( slot == KitConst.slotBACServerBV_in14) {
			priority = 14;
			bac = in14 == 2 ? 2 : in14 != 0 ? 1 : 0;
		}
		else if( slot == KitConst.slotBACServerBV_in15) {
			priority = 15;
			bac = in15 == 2 ? 2 : in15 != 0 ? 1 : 0;
		}
		else if( slot == KitConst.slotBACServerBV_in16) {
			priority = 16;
			bac = in16 == 2 ? 2 : in16 != 0 ? 1 : 0;
		}
		else 
			return;		

		// Each call sends one priority level and then clears status.
		BACSvr.setBVPriority( super.instanceNumber, priority, bac);

		this.setInt( 	teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0 );

	}

	public void writeDefault() {
		BACSvr.setBVDefault( super.instanceNumber,     this.relinquishDefault != 0 ? 1 : 0);
	}

	public Buf getDefaultName()
	{
		// Builds the name in the shared tempName buffer, so each call overwrites the text returned
		// by the previous call. For instance 12 the result is str14 followed by "12".
		super.tempName.clear();
		super.tempName.concat( KitConst.str14 );
		super.tempName.concat( Sys_n.intStr( this.instanceNumber, Sys.context ));
		return this.tempName;
	}
	/**
	 * Sends all sixteen levels in order from priority 1 to 16, then the relinquish default,
	 * resending the whole local state to the stack.
	 */
	public void writeAllIn() {
		this.setPriorityIn(KitConst.slotBACServerBV_in1);
		this.setPriorityIn(KitConst.slotBACServerBV_in2);
		this.setPriorityIn(KitConst.slotBACServerBV_in3);
		this.setPriorityIn(KitConst.slotBACServerBV_in4);
		this.setPriorityIn(KitConst.slotBACServerBV_in5);
		this.setPriorityIn(KitConst.slotBACServerBV_in6);
		this.setPriorityIn(KitConst.slotBACServerBV_in7);
		this.setPriorityIn(KitConst.slotBACServerBV_in8);
		this.setPriorityIn(KitConst.slotBACServerBV_in9);
		this.setPriorityIn(KitConst.slotBACServerBV_in10);
		this.setPriorityIn(KitConst.slotBACServerBV_in11);
		this.setPriorityIn(KitConst.slotBACServerBV_in12);
		this.setPriorityIn(KitConst.slotBACServerBV_in13);
		this.setPriorityIn(KitConst.slotBACServerBV_in14);
		this.setPriorityIn(KitConst.slotBACServerBV_in15);
		this.setPriorityIn(KitConst.slotBACServerBV_in16);
		writeDefault();
	}
	public void _iInit()
	{
		// The base class is initialised first, then type is set for this point.
		super._iInit();
		this.type = KitConst.typeBACServerBV;
		out = 0;
	    // Every input starts at 2 (auto), so writeAllIn on a new point sends 2 at each priority.
	    in1 = 2;
	    in2 = 2;
	    in3 = 2;
	    in4 = 2;
	    in5 = 2;
	    in6 = 2;
	    in7 = 2;
	    in8 = 2;
	    in9 = 2;
	    in10 = 2;
	    in11 = 2;
	    in12 = 2;
	    in13 = 2;
	    in14 = 2;
	    in15 = 2;
	    in16 = 2;
		
	    relinquishDefault = 0;	
	    outOfService = 0;

	}

}
