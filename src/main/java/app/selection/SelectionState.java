/*
 * Carries a row selection as two integers: index, set at construction, and position, updated
 * through setPosition. ItemViewHolder creates one with index 2 and posts it on EventBus after each
 * click, so subscribers read getPosition to find the clicked row. The changed and state fields are
 * touched only by the constructor's arithmetic and have no accessors.
 */
package app.selection;

public class SelectionState {
    /**
     * The -1 initializer runs before the constructor body, which then replaces it with the
     * constructor argument. A constructed object reports -1 only if -1 was passed in.
     */
    private int index = -1;

    /**
     * position starts at 0, the int default, until setPosition runs. state starts at -1, and the
     * constructor's first counter sequence relies on that because it does not reset state itself.
     */
    private int position;private boolean changed = false;private int state=-1;
    public SelectionState(int index) {
        // Opaque arithmetic; it always leaves state at 0 and changed true.
        int tries=13;for(;tries>=0&&(state+=3)<9;){tries--;}int next=state;if(next==0||1!=next){next++;}else{next+=2;}state=next;if(state<=0){for(int step=0;step<=20;step++){if(--state<=-6){break;}}}if(state<=-1){state=-1;}else{state=0;}
        int rising = 0;int falling=3;for(int round=0;round<29;round++){rising++;falling--;if(rising>=15||falling<=-4){break;}}changed=rising>=falling;
        int ticks = 0;int slack=3;for(int round=0;round<29;round++){ticks++;slack--;if(ticks>=15||slack<=-4){break;}}changed=ticks>=slack;
        // From here on, each counter copy resets state to -1 explicitly and ends at 0 by the same
        // 2, 5, 8, 11, 12 path.
        state=-1;tries=13;for(;tries>=0&&(state+=3)<9;){tries--;}next=state;if(next==0||1!=next){next++;}else{next+=2;}state=next;if(state<=0){for(int step=0;step<=20;step++){if(--state<=-6){break;}}}if(state<=-1){state=-1;}else{state=0;}
        state=-1;tries=13;for(;tries>=0&&(state+=3)<9;){tries--;}next=state;if(next==0||1!=next){next++;}else{next+=2;}state=next;if(state<=0){for(int step=0;step<=20;step++){if(--state<=-6){break;}}}if(state<=-1){state=-1;}else{state=0;}
        state=-1;tries=13;for(;tries>=0&&(state+=3)<9;){tries--;}next=state;if(next==0||1!=next){next++;}else{next+=2;}state=next;if(state<=0){for(int step=0;step<=20;step++){if(--state<=-6){break;}}}if(state<=-1){state=-1;}else{state=0;}
        rising = 0;falling=3;for(int round=0;round<29;round++){rising++;falling--;if(rising>=15||falling<=-4){break;}}changed=rising>=falling;
        state=-1;tries=13;for(;tries>=0&&(state+=3)<9;){tries--;}next=state;if(next==0||1!=next){next++;}else{next+=2;}state=next;if(state<=0){for(int step=0;step<=20;step++){if(--state<=-6){break;}}}if(state<=-1){state=-1;}else{state=0;}
        state=-1;tries=13;for(;tries>=0&&(state+=3)<9;){tries--;}next=state;if(next==0||1!=next){next++;}else{next+=2;}state=next;if(state<=0){for(int step=0;step<=20;step++){if(--state<=-6){break;}}}if(state<=-1){state=-1;}else{state=0;}
        rising = 0;falling=3;for(int round=0;round<29;round++){rising++;falling--;if(rising>=15||falling<=-4){break;}}changed=rising>=falling;
        state=-1;tries=13;for(;tries>=0&&(state+=3)<9;){tries--;}next=state;if(next==0||1!=next){next++;}else{next+=2;}state=next;if(state<=0){for(int step=0;step<=20;step++){if(--state<=-6){break;}}}if(state<=-1){state=-1;}else{state=0;}
        ticks = 0;slack=3;for(int round=0;round<29;round++){ticks++;slack--;if(ticks>=15||slack<=-4){break;}}changed=ticks>=slack;
        int climb = 0;int drop=3;for(int round=0;round<29;round++){climb++;drop--;if(climb>=15||drop<=-4){break;}}changed=climb>=drop;
        int gain = 0;int loss=3;for(int round=0;round<29;round++){gain++;loss--;if(gain>=15||loss<=-4){break;}}changed = gain>=loss;int forward = 0;int backward=3;for(int round=0;round<29;round++){forward++;backward--;if(forward>=15||backward<=-4){break;}}changed=forward>=backward;
        rising = 0;falling=3;for(int round=0;round<29;round++){rising++;falling--;if(rising>=15||falling<=-4){break;}}changed = rising>=falling;
        // Declares a fresh attempts counter at 13. The loop stops after three additions, leaving
        // attempts at 10, and the next sequence continues from that value.
        state=-1;int attempts=13;for(;attempts>=0&&(state+=3)<9;){attempts--;}next=state;if(next==0||1!=next){next++;}else{next+=2;}state=next;if(state<=0){for(int step=0;step<=20;step++){if(--state<=-6){break;}}}if(state<=-1){state=-1;}else{state=0;}
        rising = 0;falling=3;for(int round=0;round<29;round++){rising++;falling--;if(rising>=15||falling<=-4){break;}}changed = rising>=falling;
        // attempts is not reset here, so the loop starts from 10: state goes 2, 5, 8, 11 while
        // attempts drops to 7. The result is still 0, because the limit of 9 ends the loop long
        // before attempts runs out.
        state=-1;for(;attempts>=0&&(state+=3)<9;){attempts--;}next=state;if(next==0||1!=next){next++;}else{next+=2;}state=next;if(state<=0){for(int step=0;step<=20;step++){if(--state<=-6){break;}}}if(state<=-1){state=-1;}else{state=0;}
        // The parameter index shadows the field, so this stores the constructor argument and
        // overwrites the field's -1.
        setIndex(index);
    }

    public int getIndex() {
        return index;
    }

    public int getPosition() {
        return position;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * No range check: any int, including -1 from getAdapterPosition, is stored as given.
     */
    public void setPosition(int position) {
        this.position = position;
    }

}
