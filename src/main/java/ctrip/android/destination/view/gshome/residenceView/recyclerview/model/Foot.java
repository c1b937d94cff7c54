/*
 * Model for the list footer, holding a mutable Loading or NoMore state; type() passes itself to
 * TypeFactory.typeOfFoot so the factory chooses the footer's view type.
 */
package ctrip.android.destination.view.gshome.residenceView.recyclerview.model;

import ctrip.android.destination.view.gshome.residenceView.recyclerview.type.TypeFactory;

public class Foot implements Visitable {
    private State state;

    public Foot(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    /**
     * The state can be changed on the same instance after it is added to a list.
     */
    public void setState(State state) {
        this.state = state;
    }

    @Override
    public int type(TypeFactory typeFactory) {
        return typeFactory.typeOfFoot(this);
    }

    public enum State {
        Loading, NoMore
    }
}
