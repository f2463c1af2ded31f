package anim

// The drawable animation contract AppUtils starts, stops and polls: the framework's Animatable.
typealias Animator = android.graphics.drawable.Animatable
