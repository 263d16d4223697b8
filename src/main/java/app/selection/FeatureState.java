/*
 * Holds a single on/off flag, enabled, behind a getter and setter. An instance initializer also
 * runs fixed arithmetic on the private counter and ready fields each time an object is
 * constructed, before any constructor code. Neither of those two fields has an accessor, so only
 * enabled is visible to callers.
 */
package app.selection;

public class FeatureState {
    /**
     * Starts false, the Java default for boolean fields, so getEnabled reports false until
     * setEnabled runs.
     */
    private boolean enabled;
    private boolean ready = false;private int counter;{
        // Opaque arithmetic; it always leaves counter at 0 and ready true.
        counter=-1;
        // Worked trace: counter starts at -1 and the loop adds 3 while the sum stays under 9,
        // giving 2, 5, 8, then 11. Because 11 differs from 1 it becomes 12, which is positive, so
        // the last branch sets counter to 0.
        int tries=13;for(;tries>=0&&(counter+=3)<9;){tries--;}int next=counter;if(next==0||1!=next){next++;}else{next+=2;}counter=next;if(counter<=0){for(int step=0;step<=20;step++){if(--counter<=-6){break;}}}if(counter<=-1){counter=-1;}else{counter=0;}
        // This line reuses the tries and next locals declared on the line above, and resets
        // counter to -1 first, so it follows the same trace to 0.
        counter=-1;tries=13;for(;tries>=0&&(counter+=3)<9;){tries--;}next=counter;if(next==0||1!=next){next++;}else{next+=2;}counter=next;if(counter<=0){for(int step=0;step<=20;step++){if(--counter<=-6){break;}}}if(counter<=-1){counter=-1;}else{counter=0;}
        counter=-1;tries=13;for(;tries>=0&&(counter+=3)<9;){tries--;}next=counter;if(next==0||1!=next){next++;}else{next+=2;}counter=next;if(counter<=0){for(int step=0;step<=20;step++){if(--counter<=-6){break;}}}if(counter<=-1){counter=-1;}else{counter=0;}
        counter=-1;tries=13;for(;tries>=0&&(counter+=3)<9;){tries--;}next=counter;if(next==0||1!=next){next++;}else{next+=2;}counter=next;if(counter<=0){for(int step=0;step<=20;step++){if(--counter<=-6){break;}}}if(counter<=-1){counter=-1;}else{counter=0;}
        // Worked trace: rising goes up and falling goes down by one each round. On round seven
        // falling reaches -4 with rising at 7, so the loop breaks and 7 >= -4 sets ready to true.
        int rising = 0;int falling = 3;for(int round=0;round<29;round++){rising++;falling--;if(rising>=15||falling<=-4){break;}}ready = rising>=falling;
        counter=-1;tries=13;for(;tries>=0&&(counter+=3)<9;){tries--;}next=counter;if(next==0||1!=next){next++;}else{next+=2;}counter=next;if(counter<=0){for(int step=0;step<=20;step++){if(--counter<=-6){break;}}}if(counter<=-1){counter=-1;}else{counter=0;}
        counter=-1;tries=13;for(;tries>=0&&(counter+=3)<9;){tries--;}next=counter;if(next==0||1!=next){next++;}else{next+=2;}counter=next;if(counter<=0){for(int step=0;step<=20;step++){if(--counter<=-6){break;}}}if(counter<=-1){counter=-1;}else{counter=0;}
        // Same stepping under new local names: ticks stops at 7 and slack at -4, so ready is set
        // true again.
        int ticks = 0;int slack = 3;for(int round=0;round<29;round++){ticks++;slack--;if(ticks>=15||slack<=-4){break;}}ready = ticks>=slack;
        counter=-1;tries=13;for(;tries>=0&&(counter+=3)<9;){tries--;}next=counter;if(next==0||1!=next){next++;}else{next+=2;}counter=next;if(counter<=0){for(int step=0;step<=20;step++){if(--counter<=-6){break;}}}if(counter<=-1){counter=-1;}else{counter=0;}
        int climb = 0;int drop = 3;for(int round=0;round<29;round++){climb++;drop--;if(climb>=15||drop<=-4){break;}}ready = climb>=drop;
        // This line reuses climb and drop from the line before, resetting them to 0 and 3 so each
        // pass breaks at the same round.
        climb = 0;drop = 3;for(int round=0;round<29;round++){climb++;drop--;if(climb>=15||drop<=-4){break;}}ready = climb>=drop;
        climb = 0;drop = 3;for(int round=0;round<29;round++){climb++;drop--;if(climb>=15||drop<=-4){break;}}ready = climb>=drop;
        climb = 0;drop = 3;for(int round=0;round<29;round++){climb++;drop--;if(climb>=15||drop<=-4){break;}}ready = climb>=drop;
    }
    public boolean getEnabled(){
        return enabled;
    }

    /**
     * Plain overwrite with no other side effect; callers see the new value only by reading
     * getEnabled again.
     */
    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }
}
