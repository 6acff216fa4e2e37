package io.bidmachine;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for BidMachine's price floors of a request: the prices it was given (CPM, USD). */
public final class PriceFloorParams {

    private final List<Double> floors = new ArrayList<>();

    public PriceFloorParams addPriceFloor(double price) {
        floors.add(price);
        return this;
    }

    double highest() {
        double highest = 0;
        for (double floor : floors) highest = Math.max(highest, floor);
        return highest;
    }
}
