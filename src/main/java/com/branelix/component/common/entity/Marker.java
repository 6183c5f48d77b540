package com.branelix.component.common.entity;

public class Marker {
}
